/*
 * Holds one auction's state as decoded by kotlinx.serialization; both bid amounts are optional and
 * default to null.
 */
package app.venn.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.data.product.ApiAuctionSummary")
data class ApiAuctionSummary(
    val auctionId: String,
    val auctionEndDateTimestamp: Long,
    val currentHighestBid: Float? = null,
    val currentUserBid: Float? = null,
)
