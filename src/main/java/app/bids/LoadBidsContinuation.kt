package app.bids

import com.dorravex.presentation.user.bids.AlnoFenViewModel
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.withContext

internal suspend fun AlnoFenViewModel.loadData() {
    // Any exception during the fetch or while mapping a single bid discards every bid and yields
    // Error.
    uiState.value = try {
        val alnoFen = withContext(dispatcherProvider.stateStream) { alnoFenService.getAlnoFen() }
        val mappedAlnoFen = alnoFen.map { bid ->
            val productState = productStateMapper.createProductViewState(bid.product, isInWishlist = false)
            // Status is matched case-insensitively; a null or unrecognised status counts as
            // BIDDING.
            val auctionState = when (bid.details.status?.lowercase()) {
                "out bid" -> AuctionState.OUT_OF_BID
                "finished" -> AuctionState.FINISHED
                "won" -> AuctionState.WINNER
                "winning" -> AuctionState.WINNING
                else -> AuctionState.BIDDING
            }
            // Time must match the pattern exactly and is read in the device's default zone; a null
            // time throws.
            BidState(
                product = productState,
                amount = bid.details.bidAmount.toBigDecimal(),
                time = LocalDateTime.parse(
                    bid.details.createdAt!!,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                ).atZone(ZoneId.systemDefault()).toInstant(),
                auctionState = auctionState,
            ).let { AlnoFenViewModel.buildBidState(this, it) }
        }
        AlnoFenState.Ready(mappedAlnoFen)
    } catch (_: Exception) {
        AlnoFenState.Error
    }
}
