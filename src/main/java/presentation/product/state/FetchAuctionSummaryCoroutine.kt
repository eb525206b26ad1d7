/*
 * Loads the auction summary for a product off the main thread and turns it into an AuctionState:
 * Closed for non-auction products, Running with formatted and raw bid values, or Unavailable when
 * any step throws. The result is written into the screen state only if that state is Ready when
 * the work finishes.
 */
package presentation.product.state

import androidx.lifecycle.viewModelScope
import app.product3.ProductState
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal

internal fun ModularProductViewViewModel.fetchAuctionSummaryCoroutine(product: ProductState) {
    viewModelScope.launch {
        val auctionState = withContext(dispatcherProvider.stateStream) {
            try {
                // Non-auction products never call the auction service.
                if (!product.isAuction) {
                    AuctionState.Closed
                } else {
                    val summary = auctionService.fetchAuctionSummary(product.id)
                    val formattedUserBid = productLoader.formatPrice(summary.highestUserBid)
                    val formattedBid = productLoader.formatPrice(summary.highestBid)
                    // A missing highest bid becomes zero in the decimal field, while the user's
                    // own decimal bid is passed through unchanged.
                    AuctionState.Running(
                        endDate = summary.endDate,
                        highestBid = formattedBid,
                        highestBidDecimal = summary.highestBid ?: BigDecimal.ZERO,
                        highestUserBid = formattedUserBid,
                        highestUserBidDecimal = summary.highestUserBid,
                        incrementStep = product.bidIncrement
                    )
                }
            } catch (exception: Exception) {
                AuctionState.Unavailable
            }
        }

        // The state is read again after the suspension so that this copy keeps any changes made
        // meanwhile; if the state is Loading or NotFound, the result is dropped.
        val currentState = state.value
        if (currentState is ViewState.Ready) {
            state.value = currentState.copy(auctionState = auctionState)
        }
    }
}
