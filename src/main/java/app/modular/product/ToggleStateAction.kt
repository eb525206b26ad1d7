package app.modular.product

import androidx.compose.runtime.MutableState

/**
 * Flips the boolean state on each call, so two calls restore it.
 */
class ToggleStateAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
