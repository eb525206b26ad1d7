package app.modular.product

import java.math.BigDecimal
import product.ProductVariationConfig

class VariationBidHolder {
    /**
     * Putting a bid under an existing key replaces the earlier bid.
     */
    var bids: HashMap<String, VariationBid> = HashMap<String, VariationBid>()

    /**
     * Updates the quantity for the given variation; a variation without an entry yet starts its
     * bid at the variation's price.
     */
    fun updateMultibidQuantity(variation: ProductVariationConfig, quantity: Int) {
        bids[variation.variationId] = bids[variation.variationId]?.copy(quantity = quantity)
            ?: VariationBid(bidAmount = BigDecimal(variation.price.toString()), quantity = quantity)
    }
}
