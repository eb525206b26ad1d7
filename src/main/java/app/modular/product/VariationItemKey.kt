/*
 * Derives an item key by adding the variation's hash code to the selected variation's hash code,
 * or to zero when nothing is selected.
 */
package app.modular.product

import app.product3.ProductVariationState
import presentation.product.state.ViewState

class VariationItemKey(
    val state: ViewState.Ready
) : Function1<ProductVariationState, Any> {
    override fun invoke(variation: ProductVariationState): Any =
        variation.hashCode() + (state.selectedVariation?.hashCode() ?: 0)
}
