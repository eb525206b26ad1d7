/*
 * Holds one displayed bid: its product view state, amount, time and auction state.
 */
package app.bids

import app.product3.ProductState
import java.math.BigDecimal
import java.time.Instant

data class BidState(
    var product: ProductState,
    val amount: BigDecimal,
    val time: Instant,
    val auctionState: AuctionState
)
