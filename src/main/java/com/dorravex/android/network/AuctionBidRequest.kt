/*
 * Carries a bid's product and variation ids, quantity, amount, type strings and basket item list,
 * all non-null.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuctionBidRequest(
    val productId: String,
    val productVariationId: String,
    val quantity: Int,
    val bidAmount: Double,
    val bidType: String,
    val intendedPaymentType: String,
    val basket: List<CheckoutRequestBasketItem>,
)
