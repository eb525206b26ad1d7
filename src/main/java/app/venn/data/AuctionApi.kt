/*
 * Retrofit service that loads one product's auction summary by product id.
 */
package app.venn.data

import retrofit2.http.GET
import retrofit2.http.Query

interface AuctionApi {
    @GET("auction")
    suspend fun fetchAuction(
        @Query("productId") productId: String
    ): ApiAuctionSummary
}
