/*
 * Function object returning the activity's ViewModelStore, read from the activity on each invoke.
 */
package app.ui.widget

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ComponentViewModelStoreGetter(
    private val component: ComponentActivity,
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = component.viewModelStore
}
