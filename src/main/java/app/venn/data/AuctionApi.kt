package app.venn.data

import mz.GET
import mz.Query

interface AuctionApi {
    /**
     * productId travels as a query parameter, not in the path.
     */
    @GET("auction")
    suspend fun fetchAuction(
        @Query("productId") productId: String
    ): ApiAuctionSummary
}
