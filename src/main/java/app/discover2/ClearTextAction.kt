package app.discover2

import androidx.compose.runtime.MutableState

/**
 * Click action bound to one text state. Each call overwrites whatever text it held.
 */
class ClearTextAction(
    val textState: MutableState<String>
): () -> Unit {
    override fun invoke() {
        //reset the text to empty
        textState.value = ""
    }
}
