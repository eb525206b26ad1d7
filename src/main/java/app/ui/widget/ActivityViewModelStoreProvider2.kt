/*
 * Returns the wrapped activity's ViewModelStore each time it is invoked, so ViewModels looked up
 * through it are held by that activity.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider2(
    activity: AppCompatActivity
) : () -> ViewModelStore {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
