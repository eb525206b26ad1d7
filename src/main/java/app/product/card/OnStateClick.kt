/*
 * Wraps a product state as a no-argument callback that passes it to the listener's
 * onCardDismissed.
 */
package app.product.card

import app.cards.ui.CardInteractionListener
import app.product3.ProductState

class OnStateClick(
    private val state: ProductState,
    private val listener: CardInteractionListener,
) : Function0<Unit> {
    override fun invoke() {
        listener.onCardDismissed(state)
    }
}
