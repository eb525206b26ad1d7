/*
 * Pairs an auction bid with its product, which may be null, and a highest-bid flag that defaults
 * to false.
 */
package com.dorravex.android.ui.account

import com.squareup.moshi.JsonClass
import com.dorravex.android.model.AuctionBid
import com.dorravex.android.model.Product

@JsonClass(generateAdapter = true)
data class AuctionBidWithProduct(
    val auctionBid: AuctionBid,
    val product: Product?,
    val isHighestBid: Boolean = false
)
