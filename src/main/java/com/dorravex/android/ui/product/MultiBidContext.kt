package com.dorravex.android.ui.product

import com.dorravex.android.model.config.ProductVariationConfig
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Helper class to hold current state of multi-bid context being built.
 */
@Singleton
class MultiBidContext @Inject constructor() {

    /**
     * Bid settings
     */
    var variationBids: HashMap<String, VariationBid> = HashMap()

    /**
     * Update the quantity for the given product variation.
     */
    fun setQuantity(variation: ProductVariationConfig, quantity: Int) {
        // When the variation has no entry yet, setting a quantity starts its bid at the
        // variation's price.
        variationBids[variation.variationId]?.let { bidSettings ->
            variationBids[variation.variationId] = bidSettings.copy(quantity = quantity)
        } ?: run {
            variationBids[variation.variationId] =
                VariationBid(bidAmount = BigDecimal(variation.price), quantity = quantity)
        }
        logBidSettings()
    }

    /**
     * Update the bid amount for the given product variation.
     */
    fun setBidAmount(variation: ProductVariationConfig, bidAmount: BigDecimal) {
        variationBids[variation.variationId]?.let { bidSettings ->
            variationBids[variation.variationId] = bidSettings.copy(bidAmount = bidAmount)
        } ?: run {
            // Setting an amount before any quantity creates an entry with quantity 0.
            variationBids[variation.variationId] = VariationBid(bidAmount = bidAmount, quantity = 0)
        }
        logBidSettings()
    }

    private fun logBidSettings() {
        Timber.i("Current bid settings: $variationBids")
    }

    /**
     * Clears current bid settings.
     */
    fun clearBidSettings() {
        Timber.i("Clearing bid settings")
        // This assigns a new map instead of clearing the old one. Code still holding the old map
        // keeps its entries.
        variationBids = HashMap()
    }
}
