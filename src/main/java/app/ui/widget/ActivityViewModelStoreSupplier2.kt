/*
 * Supplies the activity's ViewModelStore on demand, reading it from the activity at each invoke.
 */
package app.ui.widget

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier2(private val activity: AppCompatActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
