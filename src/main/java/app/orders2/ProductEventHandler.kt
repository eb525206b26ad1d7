/*
 * Acts on card events only when a card settles, calling showOption with the product's id and
 * false. Every other callback does nothing.
 */
package app.orders2

import app.calendar.AppNavigator
import app.cards.ui.CardInteractionListener
import app.product3.ProductState

class ProductEventHandler(
    val analyticsService: AppNavigator
) : CardInteractionListener {

    override fun onCardSwiped(product: ProductState) {
    }

    override fun onCardIndexChanged(
        currentIndex: Int,
        product: ProductState,
    ) {
    }

    override fun onCardSettled(product: ProductState) {
        analyticsService.showOption(product.id, false)
    }

    override fun onCardDismissed(product: ProductState) {
    }

    override fun onCardTapped(product: ProductState) {
    }
}
