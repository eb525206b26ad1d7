/*
 * Holds the endpoint client, session store and products service that the auction bid helpers use.
 */
package app.account

import app.preferences.ShopifySessionStore
import app.subscription.VennEndpointClient
import products.ProductsService

class AuctionBidService (
  val vennEndpoint: VennEndpointClient,
  val shopifySharedPreferences: ShopifySessionStore,
  val productsService: ProductsService,
)
