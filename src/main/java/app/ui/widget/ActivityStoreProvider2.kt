/*
 * Wraps an activity as a function that returns its ViewModelStore, read from the activity each
 * time.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider2(activity: AppCompatActivity) : () -> ViewModelStore {
	private val activity: ComponentActivity = activity

	override fun invoke(): ViewModelStore = activity.viewModelStore
}
