/*
 * Focus-change callback whose query clearing and onFocusChanged call both depend on a() returning
 * true.
 */
package app.discover2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusClearAction(
    val queryState: MutableState<String>,
    val originalText: String,
    val onFocusChanged: (Boolean) -> Unit
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        // Only text equal to originalText is cleared; onFocusChanged never receives false.
        if (focusState.a() && queryState.value == originalText) {
            queryState.value = ""
        }
        if (focusState.a()) {
            onFocusChanged(true)
        }
    }
}
