/*
 * Suspending source that loads an AuctionSummary for a given auction id.
 */
package auction

interface AuctionSummaryRepository {
    suspend fun fetchAuctionSummary(auctionId: String): AuctionSummary
}
