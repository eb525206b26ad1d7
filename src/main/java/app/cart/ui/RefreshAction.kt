/*
 * Function object that, when invoked, passes its product state to the listener's onCardSettled.
 */
package app.cart.ui

import app.cards.ui.CardInteractionListener
import app.product3.ProductState

class RefreshAction(
    val viewState: ProductState,
    val callback: CardInteractionListener
) : () -> Unit {
    override fun invoke() {
        callback.onCardSettled(viewState)
    }
}
