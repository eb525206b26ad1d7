/*
 * Request body that pairs the basket items with the shipping address for a checkout summary.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass
import com.dorravex.android.model.Address

@JsonClass(generateAdapter = true)
data class CheckoutSummaryRequest(
    val basket: List<CheckoutRequestBasketItem>,
    val shippingAddress: Address,
)
