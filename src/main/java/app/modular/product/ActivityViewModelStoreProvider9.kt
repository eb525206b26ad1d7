/*
 * Supplies the activity's ViewModelStore, read from the activity each time it is called.
 */
package app.modular.product

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider9(
    private val activity: AppCompatActivity
) : () -> ViewModelStore {
    
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
