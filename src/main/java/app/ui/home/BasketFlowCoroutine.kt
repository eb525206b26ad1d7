/*
 * Builds the display state for each basket product. It fetches the products by id through the row
 * view's products service and pairs each product with its basket entry to describe the chosen
 * variation. The view's state mapper then combines that with the bookmark flag into the final
 * state. Products with no matching basket entry get UnknownVariation.
 */
package app.ui.home

import app.model.BasketItem
import com.dorravex.android.ui.common.widget.BasketRowView
import product.ProductUI
import state.BasketItemState
import app.product3.VariationState

class BasketFlowCoroutine(
    private val view: BasketRowView,
    private val productIds: List<String>,
    private val basketItems: List<BasketItem>
) {
    suspend operator fun invoke(): List<BasketItemState> {
        // The result follows the order getProductsById returns, and if several basket entries
        // share a productId, find uses the first one.
        return view.productsService
            .getProductsById(productIds)
            .map { product ->
                val variationState =
                    basketItems.find { it.productId == product.productId }
                        ?.let { basketItem ->
                            build(
                                product,
                                basketItem.variationId,
                                basketItem
                            )
                        } ?: VariationState.UnknownVariation

                view.productStateMapper.createProductViewState(
                    product,
                    view.bookmarksRepository.isItemBookmarked(product.productId),
                    variationState = variationState
                )
            }
    }

    /**
     * Quantity, variation id, note and selling plan always come from the basket entry, and only
     * the display name is taken from the product.
     */
    private fun build(
        data: ProductUI,
        variationId: String?,
        basketItem: BasketItem
    ): VariationState.KnownVariation {
        // Using let on the nullable lookup means an unmatched variationId still yields
        // KnownVariation, with an empty variation name.
        return data.variations.find { it.variationId == variationId }
            .let { variation ->
                VariationState.KnownVariation(
                    quantity = basketItem.quantity,
                    variationId = basketItem.variationId,
                    variationName = variation?.variationName.orEmpty(),
                    note = basketItem.note,
                    sellingPlanId = basketItem.sellingPlanId
                )
            }
    }
}
