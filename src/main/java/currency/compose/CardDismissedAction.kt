/*
 * Function object that, when invoked, tells its listener the captured product card was dismissed.
 */
package currency.compose

import app.cards.ui.CardInteractionListener
import app.product3.ProductState

class CardDismissedAction(
    private val product: ProductState,
    private val listener: CardInteractionListener
) : () -> Unit {

    override fun invoke() {
        listener.onCardDismissed(product)
    }
}
