/*
 * Holds one basket line for a checkout request, and all five fields are required.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutRequestBasketItem(
    val quantity: Int,
    val variationId: String,
    val price: Double,
    val title: String,
    val productId: String,
)
