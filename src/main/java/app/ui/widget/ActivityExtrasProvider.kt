/*
 * Supplies an activity's default ViewModel creation extras as a no-argument function, reading them
 * again on every call.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(activity: AppCompatActivity) : () -> CreationExtras {
	private val activity: ComponentActivity = activity

	override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
