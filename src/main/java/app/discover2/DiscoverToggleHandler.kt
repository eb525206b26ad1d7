/*
 * A callable (Boolean) -> Unit: each call launches the smart-search-bar coroutine in the Discover
 * view model's scope.
 */
package app.discover2

import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import discover.OnSmartSearchBarClickCoroutine
import kotlinx.coroutines.launch

class DiscoverToggleHandler(
    val fragment: ShopFragment,
    val focusManager: FocusManager
) : Function1<Boolean, Unit> {
    override fun invoke(booleanValue: Boolean) {
        val viewModel = fragment.requireDiscoverViewModel()
        viewModel.viewModelScope.launch { OnSmartSearchBarClickCoroutine(viewModel, booleanValue)(this) }
        // On false, focus is also cleared, on the calling thread and not inside the coroutine.
        if (!booleanValue) {
            focusManager.clearFocus(false)
        }
    }
}
