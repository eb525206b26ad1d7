package app.bids

/** Where the customer's bid stands in its auction, read from the bid's status. */
enum class AuctionState { BIDDING, FINISHED, WINNER, WINNING, OUT_OF_BID }
