/*
 * Wraps a listener and a state as a click callback that reports that state through onCardSettled.
 */
package app.product.card

import app.cards.ui.CardInteractionListener
import app.product3.ProductState

class StateResetAction(
    private val interactionListener: CardInteractionListener,
    private val state: ProductState
): () -> Unit {
    override fun invoke() {
        interactionListener.onCardSettled(state)
    }
}
