package app.basket5

import java.math.BigDecimal

/**
 * Contains the full basket breakdown.
 */
data class TotalCost(
    val basketSubtotal: BigDecimal,
    val shippingCost: BigDecimal,
    val totalCost: BigDecimal,
)
