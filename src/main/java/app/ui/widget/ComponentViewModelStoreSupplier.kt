/*
 * Adapts an activity into a no-argument function that returns the activity's current
 * ViewModelStore each time it is invoked.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ComponentViewModelStoreSupplier(activity: AppCompatActivity) : () -> ViewModelStore {
    val activity: ComponentActivity = activity

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
