/*
 * Declares a suspending Retrofit GET that fetches a customer's auction bids, sending the id and
 * email as query parameters.
 */
package app.alnofen

import app.model.AuctionBid
import retrofit2.http.GET
import retrofit2.http.Query

interface BidsApi {

    @GET("auction/customer-auction-bids")
    suspend fun getCustomerBids(
        @Query("customerId")
        customerId: String,
        @Query("customerEmail")
        customerEmail: String): List<AuctionBid>
}
