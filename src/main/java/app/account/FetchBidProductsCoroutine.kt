/*
 * Loads the saved products for the product ids of the given auction bids.
 */
package app.account

import app.model.AuctionBid
import product.Product

suspend fun AuctionBidService.fetchProducts(
  auctionBids: List<AuctionBid>
): List<Product> {
  return productsService.getSavedProducts(auctionBids.map { auctionBid -> auctionBid.productId })
}
