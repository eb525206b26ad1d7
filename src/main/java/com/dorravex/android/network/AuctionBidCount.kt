/*
 * Wraps one integer count field, read and written as JSON by Moshi.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuctionBidCount(
    val count: Int,
)
