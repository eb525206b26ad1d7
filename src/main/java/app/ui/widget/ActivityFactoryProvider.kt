/*
 * Wraps an activity as a no-argument function returning its default ViewModel provider factory,
 * fetched from the activity on each call.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(activity: AppCompatActivity) : () -> ViewModelProvider.Factory {
	private val activity: ComponentActivity = activity

	override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
