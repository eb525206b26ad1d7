package app.bids

/** The bids' name for the auction state that the product cell carries (ProductState.auctionState). */
typealias AuctionState = app.product3.AuctionState.State
