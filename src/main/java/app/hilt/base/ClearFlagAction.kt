package app.hilt.base

import androidx.compose.runtime.MutableState

/**
 * Lambda: Sets [visible] to false.
 */
internal class ClearFlagAction(
    private val visible: MutableState<Boolean>,
) : () -> Unit {

    /**
     * Idempotent: a second call leaves the flag false and changes nothing.
     */
    override fun invoke() {
        visible.value = false
    }
}
