/*
 * Returns the viewModelStore of the held activity each time it is invoked, letting the store
 * lookup travel as a function value.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier2(
    activity: AppCompatActivity
) : Function0<ViewModelStore> {
    val activity: ComponentActivity = activity

    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
