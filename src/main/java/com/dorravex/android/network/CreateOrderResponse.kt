/*
 * Order reply carrying an optional order and user errors, empty by default.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOrderResponse(
    val success: ShopifyOrder? = null,
    val userErrors: List<CheckoutUserError> = emptyList()
)
