/*
 * Deselects the current selection when it names the same variation as the given product, matching
 * variant id, product id and selected options. Otherwise it leaves the selection alone.
 */
package app.basket.compose

import androidx.compose.runtime.MutableState
import app.product3.ProductState
import app.product3.VariationState

/**
 * Clears the selection when the selected product's variation is the one of the given product.
 */
private object ClearSelectedProduct {
    operator fun invoke(product: ProductState, selectedState: MutableState<ProductState?>) {
        val selected = selectedState.value?.variationState as? VariationState.KnownVariation
        var matches = false
        if (selected != null) {
            val current = product.variationState as? VariationState.KnownVariation
            val sameVariation = if (current != null) {
                selected.variantId == product.variantId &&
                    selected.productId == current.productId &&
                    selected.selectedOptions == current.selectedOptions
            } else {
                null
            }
            // A null sameVariation, meaning the product has no known variation, counts as no
            // match. For example, selected variantId 7 against product variantId 8 keeps the
            // selection.
            matches = sameVariation == true
        }
        if (matches) {
            selectedState.value = null
        }
    }

}
