/*
 * Keyboard action that ends editing and submits the current query.
 */
package app.discover2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.crypto.ShopView

class SearchKeyboardDone(
    val focusManager: FocusManager,
    val viewModel: ShopView,
    val queryState: MutableState<String>
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        // Focus is cleared first, then the query text is read and submitted.
        focusManager.clearFocus()
        viewModel.submitSearch(queryState.value)
    }
}
