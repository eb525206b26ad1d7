/*
 * Function object that, when invoked, passes its product state to the listener's onCardTapped.
 */
package app.cart.ui

import app.cards.ui.CardInteractionListener
import app.product3.ProductState

class SelectionClearAction(
    val viewState: ProductState,
    val callback: CardInteractionListener
) : () -> Unit {
    override fun invoke() {
        callback.onCardTapped(viewState)
    }
}
