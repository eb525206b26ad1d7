/*
 * Resets a search field: it writes the stored text back into its state, sets the visibility flag
 * to false, then clears focus and hides the keyboard.
 */
package app.discover2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearSearchAction2(
    private val textState: MutableState<String>,
    private val text: String,
    private val visibleState: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val keyboard: SoftwareKeyboardController?,
) : Function0<Unit> {
    override fun invoke() {
        textState.value = text
        visibleState.value = false
        focusManager.clearFocus(false)
        // With no keyboard controller, the hide step is skipped.
        keyboard?.hide()
    }
}
