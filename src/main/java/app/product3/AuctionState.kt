package app.product3

object AuctionState {
    /** The auction status a product cell shows. */
    enum class State { Open, Closed, Won }
}
