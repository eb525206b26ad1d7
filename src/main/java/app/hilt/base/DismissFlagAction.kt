/*
 * Callback that hides any composable reading the shared visibility flag by clearing it.
 */
package app.hilt.base

import androidx.compose.runtime.MutableState

/**
 * Lambda: Sets [visible] to false.
 */
internal class DismissFlagAction(
    private val visible: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        visible.value = false
    }
}
