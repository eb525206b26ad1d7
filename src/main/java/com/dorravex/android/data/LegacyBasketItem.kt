/*
 * Older basket entry holding a whole Product and a variation index, for Moshi.
 */
package com.dorravex.android.data

import com.squareup.moshi.JsonClass
import com.dorravex.android.model.Product
import com.dorravex.android.model.config.ProductVariationConfig

@JsonClass(generateAdapter = true)
data class LegacyBasketItem(
    val product: Product,
    val variationIndex: Int,

    val quantity: Int,
) {
    /**
     * Looked up on each read; out-of-range indexes throw.
     */
    val variation: ProductVariationConfig
        get() = product.variations[variationIndex]
}
