/*
 * Function object that, when invoked, tells its listener the captured product card has settled.
 */
package currency.compose

import app.cards.ui.CardInteractionListener
import app.product3.ProductState

class CardSettledAction(
    private val product: ProductState,
    private val listener: CardInteractionListener
) : () -> Unit {

    override fun invoke() {
        listener.onCardSettled(product)
    }
}
