/*
 * Pairs a product with an auction bid in one data-class value.
 */
package auction2

import app.model.AuctionBid
import product.Product

data class UserAuctionBid(val product: Product, val bid: AuctionBid)
