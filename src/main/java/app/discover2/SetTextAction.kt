/*
 * Text-change callback that only writes the new text into queryState.
 */
package app.discover2

import androidx.compose.runtime.MutableState

class SetTextAction(val queryState: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        queryState.value = it
    }
}
