/*
 * Records one basket line as a product, a chosen variation id and a quantity, and looks that id up
 * among the product's variations.
 */
package com.dorravex.android.ui.basket

import com.squareup.moshi.JsonClass
import com.dorravex.android.model.Product
import com.dorravex.android.model.config.ProductVariationConfig

import timber.log.Timber

@JsonClass(generateAdapter = true)
data class ProductBasketItem(
    val product: Product,
    val variationId: String,
    val quantity: Int
) {
    /**
     * This lookup runs again on every read, because nothing caches the result.
     */
    val variation: ProductVariationConfig
        get() {
            // If no variation id matches, the getter logs an error and returns a default
            // ProductVariationConfig instead of throwing.
            return product.variations.firstOrNull { it.variationId == variationId } ?: run {
                Timber.e(RuntimeException("Could not find product variations"))
                ProductVariationConfig()
            }
        }
}
