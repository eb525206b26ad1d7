/*
 * Supplies the wrapped activity's viewModelStore at call time, packaged as a no-argument function
 * so the lookup can be deferred.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider5(
    activity: AppCompatActivity
) : Function0<ViewModelStore> {
    val activity: ComponentActivity = activity

    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
