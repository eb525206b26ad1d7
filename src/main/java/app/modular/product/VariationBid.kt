/*
 * A variation's bid, holding an exact BigDecimal amount plus a quantity.
 */
package app.modular.product

import java.math.BigDecimal

data class VariationBid(val bidAmount: BigDecimal, val quantity: Int)
