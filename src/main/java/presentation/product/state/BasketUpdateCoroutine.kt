/*
 * Re-adds the selected product to the basket and emits the result as a BasketUpdated event. It
 * reads the Ready view state, finds a matching basket item, may reset a variant to zero, reloads
 * the product and then picks the quantity to add.
 */
package presentation.product.state

import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.awaitFirstOrNull

suspend fun basketUpdateCoroutine(
    viewModel: ModularProductViewViewModel,
    variantId: String?,
    quantity: Int?,
) {
    // The cast is unchecked, so any state other than Ready throws ClassCastException.
    val state = viewModel.state.value as ViewState.Ready

    // Keeps only items for this product and selected variation; the selling-plan check applies
    // only when a plan is selected.
    val basketItems = viewModel.basketRepository.getBasketItems()
        .filter { item ->
            item.productId == state.product.id &&
                item.variationId == state.selectedVariation?.variationId &&
                (
                    state.selectedVariation?.selectedSellingPlan == null ||
                        item.sellingPlanId == state.selectedVariation!!.selectedSellingPlan!!.id
                    )
        }

    // Prefers the item for the given variant with the same note, else falls back to the first
    // matching item.
    val selectedItem = if (variantId != null) {
        basketItems.firstOrNull { item ->
            item.variationId == variantId &&
                item.note == state.product.note &&
                (
                    state.selectedVariation?.selectedSellingPlan == null ||
                        item.sellingPlanId == state.selectedVariation!!.selectedSellingPlan!!.id
                    )
        } ?: basketItems.firstOrNull()
    } else {
        basketItems.firstOrNull()
    }

    // Calls addVariant with quantity 0 only when a variant id is given and the chosen item has the
    // product's note.
    if (selectedItem != null && selectedItem.note == state.product.note && variantId != null) {
        viewModel.basketRepository.addVariant(
            state.product.id,
            variantId,
            0,
            note = state.product.note,
            sellingPlanId = state.selectedVariation?.selectedSellingPlan?.id,
        )
    }

    // Reads the product once on the state-stream dispatcher; a null result skips both the add and
    // the event.
    val newState = withContext(viewModel.dispatcherProvider.stateStream) {
        viewModel.productService.observeProduct(state.product.id).awaitFirstOrNull()
    }

    if (newState != null) {
        val newQty = if (variantId != null && selectedItem != null) {
            // Keep the quantity already in the basket for the chosen variant
            selectedItem.quantity
        } else {
            // Example: with no selected quantity and a null quantity, 1 is added.
            state.selectedVariation?.selectedQuantity ?: (quantity ?: 1)
        }

        val basketEvent = viewModel.basketRepository.requestAddProduct(
            newQty,
            newState,
            state.selectedVariation?.variationId ?: "",
            note = state.product.note,
            sellingPlanId = state.selectedVariation?.selectedSellingPlan?.id,
        )

        viewModel.mutableEvents.emit(ProductViewState.BasketUpdated(basketEvent))
    }
}
