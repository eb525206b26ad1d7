/*
 * Exposes an activity's ViewModelStore through a function type, so callers get the store only when
 * they invoke it.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(activity: AppCompatActivity) : () -> ViewModelStore {
    val activity: ComponentActivity = activity

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
