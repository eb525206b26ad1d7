/*
 * Holds one bid on a product as exchanged in JSON; only productId and bidAmount are required, and
 * every other field defaults to null.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuctionBid(
    val id: String? = null,
    val createdAt: String? = null,
    val customerEmail: String? = null,
    val customerId: String? = null,
    val productId: String,
    val bidAmount: String,
    val bidQuantity: Int? = null,
    val status: String? = null
)
