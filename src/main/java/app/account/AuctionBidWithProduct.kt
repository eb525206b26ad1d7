/*
 * Serializable pairing of an auction bid with its optional product and whether it is highest.
 */
package app.account

import app.model.AuctionBid
import product.Product
import kotlinx.serialization.Serializable

@Serializable
data class AuctionBidWithProduct(
    val auctionBid: AuctionBid,
    val product: Product?,
    val isHighestBid: Boolean = false
)
