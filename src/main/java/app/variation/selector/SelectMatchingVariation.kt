/*
 * Looks up the product state's variation whose variationId matches the target config and passes it
 * to the click callback.
 */
package app.variation.selector

import app.product3.ProductState
import product.ProductVariationConfig
import app.product3.ProductVariationState

class SelectMatchingVariation(
        private val state : ProductState,
    private val onVariationClicked: (ProductVariationState) -> Unit,
        private val target: ProductVariationConfig,



        ) : () -> Unit {

        override fun invoke() {
            // Kotlin's first throws NoSuchElementException when no variation in the state matches.
            state.variations.first { it.variationId == target.variationId }
                .also { onVariationClicked(it) }
        }
    }
