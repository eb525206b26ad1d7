/*
 * Request body for placing a checkout order: a required basket and optional customer, shipping
 * rate, tokens and total, all null by default.
 */
package com.dorravex.android.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutOrderRequest(
    val basket: List<CheckoutRequestBasketItem>,
    val customer: CheckoutRequestCustomer? = null,
    @Json(name = "shipping-rate")
    val shippingRate: ShippingRate? = null,
    val token: String? = null,
    val total: Double? = null,
    val fcmToken: String? = null,
)
