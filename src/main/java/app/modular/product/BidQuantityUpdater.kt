package app.modular.product

import java.math.BigDecimal
import product.ProductVariationConfig

/**
 * Stores a new quantity for a variation's bid, keeping any bid amount already set.
 */
internal class BidQuantityUpdater(
    private val view: BidVariationView,
    private val variation: ProductVariationConfig,
) : Function1<Int, Unit> {

    override fun invoke(value: Int) {
        val newQuantity = value

        val multiBidContext = view.multiBidContext
        // Entries are keyed by variationId, and each call overwrites the entry. An existing
        // bidAmount is kept; a missing one starts at the variation's price, built from the price's
        // string form.
        val existing = multiBidContext.bids[variation.variationId]

        if (existing != null) {
            multiBidContext.bids[variation.variationId] = VariationBid(
                bidAmount = existing.bidAmount,
                quantity = newQuantity,
            )
        } else {
            // When bid is not set yet
            multiBidContext.bids[variation.variationId] = VariationBid(
                bidAmount = BigDecimal(variation.price.toString()),
                quantity = newQuantity,
            )
        }
    }
}
