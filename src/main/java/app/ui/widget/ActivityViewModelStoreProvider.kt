/*
 * Returns the activity's ViewModel store each time this function is invoked.
 */
package app.ui.widget

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: AppCompatActivity): () -> ViewModelStore {
    override fun invoke() = activity.getViewModelStore()
}
