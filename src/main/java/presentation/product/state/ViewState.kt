/*
 * States of the product screen: loading, not found, or ready with the product and everything shown
 * for it.
 */
package presentation.product.state

import app.model.JudgeMeResponse
import app.product3.ProductState
import app.product3.ProductVariationOption
import app.product3.ProductVariationState
import product.Product

sealed class ViewState {
    object Loading : ViewState()
    object NotFound : ViewState()
    /**
     * Ready is only ever replaced by copies; auction state, recommendations and review response
     * are filled in later by separate loaders, each writing only while the state is still Ready.
     */
    data class Ready(
        val product: ProductState,
        val selectedOptions: List<ProductVariationOption>,
        val variationsForSelectedOptions: List<ProductVariationState>,
        val selectedVariation: ProductVariationState?,
        val previouslySelectedVariation: ProductVariationState?,
        val userInput: Boolean,
        val auctionState: AuctionState,
        val recommendedList: List<Product>,
        val judgeMeResponse: JudgeMeResponse?
    ) : ViewState()
}
