/*
 * Keyboard action that submits the current query text to the view model. Focus is left as it is.
 */
package app.discover2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import app.crypto.ShopView

class SearchKeyboardSubmit(val viewModel: ShopView, val queryState: MutableState<String>) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        viewModel.submitSearch(queryState.value)
    }
}
