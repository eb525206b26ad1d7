/*
 * Serializable wrapper for a single bid count, defaulting to zero.
 */
package app.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.network.AuctionBidCount")
data class AuctionBidCount(
    val count: Int = 0
)
