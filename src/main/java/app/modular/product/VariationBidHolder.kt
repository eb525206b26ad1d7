package app.modular.product

class VariationBidHolder {
    /**
     * Putting a bid under an existing key replaces the earlier bid.
     */
    var bids: HashMap<String, VariationBid> = HashMap<String, VariationBid>()
}
