package app.bids

import app.model.AuctionBid
import product.Product

/** One of the customer's bids with the product it was placed on. */
data class UserBid(val product: Product, val details: AuctionBid)
