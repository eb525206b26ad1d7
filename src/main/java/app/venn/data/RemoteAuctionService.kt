/*
 * Maps auctionApi's auction record to AuctionSummary, turning the epoch-seconds end timestamp into
 * an Instant.
 */
package app.venn.data

import java.math.BigDecimal
import java.time.Instant
import auction.AuctionSummary
import auction.AuctionSummaryRepository

/// `AuctionApi`를 감싸 경매 요약을 제공하는 어댑터입니다.
class RemoteAuctionService(
    private val auctionApi: AuctionApi,
) : AuctionSummaryRepository {

    override suspend fun fetchAuctionSummary(auctionId: String): AuctionSummary {
        val summary = auctionApi.fetchAuction(auctionId)
        // Each bid is converted to BigDecimal through its string form, and a missing bid stays
        // null.
        return AuctionSummary(
            auctionId = summary.auctionId,
            endDate = Instant.ofEpochSecond(summary.auctionEndDateTimestamp),
            highestBid = summary.currentHighestBid?.let { BigDecimal(it.toString()) },
            highestUserBid = summary.currentUserBid?.let { BigDecimal(it.toString()) },
        )
    }
}
