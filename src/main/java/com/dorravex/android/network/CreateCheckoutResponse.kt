/*
 * Checkout reply carrying an optional checkout and user errors, empty by default.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCheckoutResponse(
    val success: Checkout? = null,
    val userErrors: List<CheckoutUserError> = emptyList()
)
