/*
 * Snapshot of an auction's end time and bids; either bid may be null.
 */
package auction

import java.math.BigDecimal
import java.time.Instant

data class AuctionSummary(
    val auctionId: String,
    val endDate: Instant,
    val highestBid: BigDecimal?,
    val highestUserBid: BigDecimal?
)
