/*
 * Runs the callback only when the held state has a selected variation.
 */
package app.modular.product

import presentation.product.state.ViewState

class ConditionalInvoker(
    private val state: ViewState,
    private val onSelected: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // The state must be ViewState.Ready, or the cast throws ClassCastException before any
        // check.
        if ((state as ViewState.Ready).selectedVariation != null) onSelected()
    }
}
