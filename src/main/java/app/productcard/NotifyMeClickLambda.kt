/*
 * Wraps a listener and product state as a no-argument callback that reports a tap on that product.
 */
package app.productcard

import app.cards.ui.CardInteractionListener
import app.product3.ProductState

internal class NotifyMeClickLambda(
    private val interactionListener: CardInteractionListener,
    private val productState: ProductState,
) : Function0<Unit> {
    override fun invoke() {
        interactionListener.onCardTapped(productState)
    }
}
