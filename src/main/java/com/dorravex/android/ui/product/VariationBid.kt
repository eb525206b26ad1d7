/*
 * Immutable pairing of a BigDecimal bid amount with a quantity.
 */
package com.dorravex.android.ui.product

import java.math.BigDecimal

data class VariationBid(
    val bidAmount: BigDecimal,
    val quantity: Int
)
