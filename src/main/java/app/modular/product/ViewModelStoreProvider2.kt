/*
 * Returns the wrapped activity's ViewModelStore on each call, so any view model kept there is
 * scoped to that activity.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(activity: AppCompatActivity) : () -> ViewModelStore {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
