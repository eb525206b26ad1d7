/*
 * Loads the signed-in customer's auction bids and pairs each one with its product. It can also
 * poll a single product's bid count once per second.
 */
package com.dorravex.android.ui.account

import com.dorravex.android.data.ShopifySharedPreferences
import com.dorravex.android.network.VennEndpoint
import com.dorravex.android.ui.data.ProductsService

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuctionBidService @Inject constructor(
    private val vennEndpoint: VennEndpoint,
    private val shopifySharedPreferences: ShopifySharedPreferences,
    private val productsService: ProductsService
) {

    /**
     * A missing customer id or username is sent as an empty string. The two-argument flatMap
     * fetches products for all bid ids in one call, then pairs each bid with the first product
     * whose id matches, leaving product null when none does.
     */
    fun fetchCustomerAuctionBids(): Observable<List<AuctionBidWithProduct>> {
        return vennEndpoint
            .customerAuctionBids(
                shopifySharedPreferences.customerId.orEmpty(),
                shopifySharedPreferences.username.orEmpty()
            )
            .flatMap(
                { bids -> productsService.fetchProducts(bids.map { it.productId }) },
                { bids, products ->
                    bids.map { bid ->
                        AuctionBidWithProduct(
                            auctionBid = bid,
                            product = products.find { it.id == bid.productId }
                        )
                    }
                }
            )
    }

    /**
     * Each one-second tick starts a new count request, and flatMap merges the results, so answers
     * may arrive out of order. Polling continues until the subscriber disposes it.
     */
    fun pollForAuctionBidCount(productId: String): Observable<Int> {
        return Observable
            .interval(1, TimeUnit.SECONDS)
            .flatMap { vennEndpoint.auctionBidCount(productId) }
    }
}
