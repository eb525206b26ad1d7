package app.bids

import app.plp.tasks.createProductViewState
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
    _uiState.value = try {
        val alnoFen = withContext(dispatcherProvider.io()) { alnoFenService.fetchAlnoFen() }
        val mappedAlnoFen = alnoFen.map { bid ->
            val productState = createProductViewState(productStateMapper, bid.product)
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
                amount = bid.details.amount.toBigDecimal(),
                time = LocalDateTime.parse(
                    bid.details.time!!,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                ).atZone(ZoneId.systemDefault()).toInstant(),
                auctionState = auctionState,
            ).buildBidState()
        }
        AlnoFenState.Ready(mappedAlnoFen)
    } catch (_: Exception) {
        AlnoFenState.Error
    }
}
