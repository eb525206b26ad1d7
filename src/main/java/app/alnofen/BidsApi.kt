package app.alnofen

import app.model.AuctionBid
import mz.f_2
import mz.t_2

interface BidsApi {

    /**
     * Both query values are always sent; the caller passes empty strings when no payment method is
     * saved.
     */
    @f_2("auction/customer-auction-bids")
    suspend fun getCustomerBids(
        @t_2("customerId")
        customerId: String,
        @t_2("customerEmail")
        customerEmail: String): List<AuctionBid>
}
