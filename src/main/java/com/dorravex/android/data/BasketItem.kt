/*
 * Basket entry with product, variation and quantity, serialised by Moshi.
 */
package com.dorravex.android.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketItem(
    val productId: String,
    val variationId: String,
    val quantity: Int
)
