/*
 * Sets the search text to a given value, marks search inactive, clears focus and hides the
 * keyboard when a controller was supplied, and works as any no-argument callback.
 */
package app.discover2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearSearchAction(
    private val textState: MutableState<String>,
    private val newText: String,
    private val searchActiveState: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
) : Function0<Unit> {

    override fun invoke() {
        textState.value = newText
        searchActiveState.value = false
        focusManager.clearFocus()
        keyboardController?.hide()
    }
}
