/*
 * Exposes an activity's ViewModelStore through a no-argument function, looking the store up on
 * every call.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(activity: AppCompatActivity) : () -> ViewModelStore {
	private val activity: ComponentActivity = activity

	override fun invoke(): ViewModelStore = activity.viewModelStore
}
