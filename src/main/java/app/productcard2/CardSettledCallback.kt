/*
 * A no-argument callback that reports the captured product state to listener.onCardSettled each
 * time it is invoked.
 */
package app.productcard2

import app.cards.ui.CardInteractionListener
import app.product3.ProductState

class CardSettledCallback(
    state: ProductState,
    listener: CardInteractionListener
) : () -> Unit {
    val listener: CardInteractionListener = listener
    val state: ProductState = state

    override fun invoke() {
        listener.onCardSettled(state)
    }
}
