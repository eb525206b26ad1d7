package app.account

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/**
 * The bid count of [productId], asked of the store again every few seconds (ValueMapper's first
 * case holds the compiled form of this request).
 */
fun AuctionBidService.observeAuctionBidCount(productId: String): Flowable<Int> =
    Flowable.interval(0, 5, TimeUnit.SECONDS)
        .flatMap { vennEndpoint.api.getAuctionBidCount(productId).toFlowable(BackpressureStrategy.LATEST) }
        .map { it.count }
