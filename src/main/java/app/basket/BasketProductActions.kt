package app.basket

import app.cards.ui.CardInteractionListener
import app.product3.ProductState
import app.product3.VariationState

/**
 * Product card listener for the basket screen.
 *
 * Updates the product in the basket, opens the product or updates its bookmark,
 * and reloads the basket after basket and bookmark changes.
 */
class BasketProductActions(val basketFrag: BasketFragment) : CardInteractionListener {

    override fun onCardIndexChanged(index: Int, product: ProductState) {
        // The first cast throws unless basketQuantity is a KnownVariation, so by the time
        // sellingPlanId is read the safe cast never fails.
        basketFrag.basketRepository.addVariant(
            product.id,
            (product.basketQuantity as VariationState.Known).variationId,
            index,
            sellingPlanId = (product.basketQuantity as? VariationState.Known)?.sellingPlanId
        )
        // Reloads after the change so the screen shows the updated basket.
        basketFrag.loadBasket()
    }

    override fun onCardSettled(product: ProductState) {
        basketFrag.basketView.showOption(product.id, newTask = false)
    }

    override fun onCardTapped(product: ProductState) {
        // The bookmark update is followed by a basket reload, like the basket change above.
        basketFrag.productVariantHandler.toggleWishlist(
            product.id,
            null
        )
        basketFrag.loadBasket()
    }

    override fun onCardDismissed(product: ProductState) {

    }

    override fun onCardSwiped(product: ProductState) {

    }

}
