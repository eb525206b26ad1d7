/*
 * Models an auction's state as a closed set: three stateless cases, plus a running case holding
 * the end time and each bid both as text and as BigDecimal.
 */
package presentation.product.state

import java.math.BigDecimal
import java.time.Instant

sealed class AuctionState {
    object Unavailable : AuctionState()
    object Upcoming : AuctionState()
    object Closed : AuctionState()

    data class Running(
        val endDate: Instant,
        val highestBid: String,
        val highestBidDecimal: BigDecimal,
        val highestUserBid: String,
        val highestUserBidDecimal: BigDecimal?,
        val incrementStep: BigDecimal?,
    ) : AuctionState()
}
