/*
 * Returns the activity's ViewModelStore on each invocation. The store is read from the stored
 * activity at call time, not captured at construction.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreGetter4(
    activity: AppCompatActivity,
) : Function0<ViewModelStore> {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelStore {
        val viewModelStore = this.activity.viewModelStore
        return viewModelStore
    }
}
