/*
 * Returns the given activity's ViewModelStore each time it is invoked as a no-argument function.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(activity: AppCompatActivity) : () -> ViewModelStore {

    private val activity: ComponentActivity = activity

    override fun invoke() = activity.viewModelStore
}
