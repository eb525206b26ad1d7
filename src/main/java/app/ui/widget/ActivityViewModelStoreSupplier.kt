/*
 * Supplies the wrapped activity's ViewModelStore as a no-argument function, reading it afresh from
 * the activity on every call.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(activity: AppCompatActivity) : () -> ViewModelStore {
    val activity: ComponentActivity = activity

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
