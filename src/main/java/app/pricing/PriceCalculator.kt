/*
 * Declares a pricing contract that computes totals, fees and discounts for a nullable product and
 * variation, formats prices, and exposes a state carrying the current international pricing
 * option.
 */
package app.pricing

import java.math.BigDecimal

import product.Product
import product.ProductVariationConfig

interface PriceCalculator {
    fun reset()

    fun calculateTotal(
        product: Product?,
        variation: ProductVariationConfig?,
    ) : BigDecimal
    fun calculateFee(product: Product?) : BigDecimal
    fun calculateDiscount(
        product: Product?,
        variation: ProductVariationConfig?,
    ) : BigDecimal

    fun formatPrice(product: Product?, variation: ProductVariationConfig?) : String

    val state: PricingState
}
