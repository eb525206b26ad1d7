/*
 * Function object that returns the wrapped activity's ViewModelStore, read from the activity on
 * every invocation.
 */
package app.ui.widget

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider4(private val activity: AppCompatActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
