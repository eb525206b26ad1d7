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
        val known = product.basketQuantity as VariationState.Known
        val variantId = known.variationId
        viewModel.basketRepository.let {
            // The card index is passed as the new quantity; the line keeps its note and plan.
            basketRepository.addVariant(
                product.id,
                variantId,
                index,
                known.note,
                known.sellingPlanId,
            )
        }
    }

    // Adds the swiped product to the basket directly.
    // If the product has multiple variations, the variation selection is opened instead.
    override fun onCardSwiped(product: ProductState) {
        val viewModel = fragment.viewModel
        // Tracked before branching, so it counts even when only the variation picker opens or no
        // variant is found.
        viewModel.analytics.showDialog(
            "added_upsell_to_basket",
            hashMapOf("productID" to product.id),
        )
        // With more than one variant, the user must choose one first. postValue delivers the event
        // on the main thread later.
        if (product.variations.size > 1) {
            viewModel.mutableEvents.postValue(CheckoutAction.ToVariationSelector(product.id))
        } else {
            val catalogProduct = product.product
            if (catalogProduct != null) {
                // Without a catalog product or a first variant, nothing is added, but the analytics
                // event above still stands.
                val variantId = catalogProduct.variations.firstOrNull()?.variationId
                if (variantId != null) {
                    viewModel.basketRepository.requestAddProduct(
                        product = catalogProduct,
                        variationId = variantId,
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
        fragment.viewModel.mutableEvents.value = CheckoutAction.ToProduct(product.id)
    }

    override fun onCardTapped(product: ProductState) {
        // Opens the product page, as a settled card does.
        fragment.viewModel.mutableEvents.value = CheckoutAction.ToProduct(product.id)
    }
}
