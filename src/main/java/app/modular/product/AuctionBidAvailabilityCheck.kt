package app.modular.product

import presentation.product.state.ViewState
import app.model.auctionEndTime
import java.time.Instant
import kotlinx.coroutines.rx2.awaitFirstOrNull

/**
 * Loads the current product and reports whether its auction has already ended.
 *
 * @property owner the button whose product service is queried
 * @property viewState the state holding the product to look up
 */
class AuctionBidAvailabilityCheck(
    private val owner: FixedWidthButtonView,
    private val viewState: ViewState.Ready
) : suspend () -> Boolean {
    /**
     * Returns true only if the product was found and its auction end time has passed.
     */
    override suspend fun invoke(): Boolean {
        // Returns false when the product lookup yields null.
        return (owner.productService.get()
            .observeProduct(viewState.product.id).awaitFirstOrNull() ?: return false)
            .let { product ->
                val now = Instant.now()
                val auctionEnd = product.auctionEndTime
                // No end time means not ended; at exactly the end time isAfter is still false.
                auctionEnd != null && now.isAfter(auctionEnd)
            }
    }
}
