/*
 * Returns the held activity's ViewModelStore whenever invoked; the store is looked up on every
 * call, not cached here.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider7(
    activity: AppCompatActivity,
) : Function0<ViewModelStore> {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelStore = this.activity.viewModelStore
}
