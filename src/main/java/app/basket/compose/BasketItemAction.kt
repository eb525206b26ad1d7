package app.basket.compose

import app.cards.ui.CardInteractionListener
import app.product3.ProductState

/**
 * Click action that forwards the product to the card listener.
 */
internal object BasketItemAction {
    operator fun invoke(
        product: ProductState,
        clickListener: CardInteractionListener
    ) {
        // The first argument is always 0, whatever the product's position in the list.
        clickListener.onCardEvent(0, product)
    }

}
