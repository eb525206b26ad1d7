package app.product3

object AuctionState {
    /** Where the customer's bid stands in its auction, read from the bid's status; a product cell shows it. */
    enum class State { BIDDING, FINISHED, WINNER, WINNING, OUT_OF_BID }
}
