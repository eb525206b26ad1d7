/*
 * Fetches the bids on the dispatcher given by dispatcherProvider.stateStream and turns each into a
 * BidState with its product view state, auction state, amount and parsed time. Every BidState then
 * passes through buildBidState, and the result is published to uiState as Ready, or as Error if
 * any step throws.
 */
package app.bids

import com.dorravex.presentation.user.bids.AlnoFenViewModel
import java.math.BigDecimal
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.withContext

internal suspend fun AlnoFenViewModel.loadData() {
    // The list is published only after every bid maps, so a single bad bid turns the whole result
    // into Error.
    uiState.value = try {
        val alnoFen = withContext(dispatcherProvider.stateStream) { alnoFenService.getAlnoFen() }
        val mappedAlnoFen = alnoFen.map { bid ->
            val productState = productStateMapper.createProductViewState(bid.product, isInWishlist = false)
            // The status is lowercased before matching, so "Won" becomes WINNER, while a null or
            // unlisted status falls through to BIDDING.
            val auctionState = when (bid.details.status?.lowercase()) {
                "out bid" -> AuctionState.OUT_OF_BID
                "finished" -> AuctionState.FINISHED
                "won" -> AuctionState.WINNER
                "winning" -> AuctionState.WINNING
                else -> AuctionState.BIDDING
            }
            // Time is a zoned ISO-8601 string, as the account's bids list reads it; a null time
            // throws.
            BidState(
                product = productState,
                amount = bid.details.bidAmount.toBigDecimal(),
                time = ZonedDateTime.parse(
                    bid.details.createdAt!!,
                    DateTimeFormatter.ISO_ZONED_DATE_TIME
                ).toInstant(),
                auctionState = auctionState,
            ).let { AlnoFenViewModel.buildBidState(this, it) }
        }
        AlnoFenState.Ready(mappedAlnoFen)
    } catch (_: Exception) {
        AlnoFenState.Error
    }
}
