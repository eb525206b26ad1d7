package com.dorravex.android.ui.basket

import java.math.BigDecimal

/**
 * Groups a basket subtotal, a shipping cost and an overall total as BigDecimal amounts.
 */
data class TotalCost(
    val basketSubtotal: BigDecimal,
    val shippingCost: BigDecimal,
    val totalCost: BigDecimal
)
