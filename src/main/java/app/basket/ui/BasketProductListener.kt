package app.basket.ui

import app.cards.ui.CardInteractionListener
import app.checkout.CheckoutAction
import app.product3.ProductState
import app.product3.VariationState

class BasketProductListener(private val fragment: BasketFragment) : CardInteractionListener {

    // Updates the basket line of the product with the chosen quantity.
    override fun onCardIndexChanged(index: Int, product: ProductState) {
        val viewModel = fragment.viewModel
        val basketRepository = viewModel.basketRepository
        // Requires a known variation: any other state throws a ClassCastException here, before the
        // basket is touched.
        val variantId = (product.variationState as VariationState.Known).variantId
        viewModel.basketRepository.let {
            // The card index is passed as the new quantity.
            basketRepository.updateQuantity(
                product.id,
                variantId,
                index,
                product.sku,
                (product.variationState as? VariationState.Known)?.basketLineId,
            )
        }
    }

    // Adds the swiped product to the basket directly.
    // If the product has multiple variations, the variation selection is opened instead.
    override fun onCardSwiped(product: ProductState) {
        val viewModel = fragment.viewModel
        // Set before branching, so the product counts as added even when only the variation picker
        // opens or no variant is found.
        product.addedToBasket = true
        viewModel.analytics.trackEvent(
            "added_upsell_to_basket",
            mapOf("productID" to product.id),
        )
        // With more than one variant, the user must choose one first. postValue delivers the event
        // on the main thread later.
        if (product.variants.size > 1) {
            viewModel.mutableEvents.postValue(CheckoutAction.SelectVariation(product.id))
        } else {
            val catalogProduct = product.catalogProduct
            if (catalogProduct != null) {
                // Without a catalog product or a first variant, nothing is added, but the flag and
                // the analytics event above still stand.
                val variantId = catalogProduct.firstVariant()?.id
                if (variantId != null) {
                    viewModel.basketRepository.addToBasket(
                        catalogProduct,
                        variantId,
                        basketLineId = (product.variationState as? VariationState.Known)?.basketLineId,
                        isUpsell = true,
                    )
                }
            }
        }
    }

    override fun onCardDismissed(product: ProductState) {
        // Dismissing a card needs no action.
    }

    // Navigates to the product page.
    override fun onCardSettled(product: ProductState) {
        // LiveData setValue must run on the main thread, unlike the postValue calls above.
        fragment.viewModel.mutableEvents.value = CheckoutAction.OpenProduct(product.id)
    }

    override fun onCardTapped(product: ProductState) {
        val viewModel = fragment.viewModel
        // The variant id is passed only when the variation is known, otherwise null.
        viewModel.productNavigator.openProduct(
            product.id,
            (product.variationState as? VariationState.Known)?.variantId,
        )
    }
}
