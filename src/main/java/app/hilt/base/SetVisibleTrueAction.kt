/*
 * A () -> Unit handler that sets the given Compose state to true on each call.
 */
package app.hilt.base

import androidx.compose.runtime.MutableState

class SetVisibleTrueAction(
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
