/*
 * Customer's credit limit and amount used as exact BigDecimal values, serialized through
 * BigDecimalSerializer and both defaulting to zero.
 */
package app.model

import java.math.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
data class CustomerCredit(
    
    @Serializable(with = BigDecimalSerializer::class)
    val creditLimit: BigDecimal  = BigDecimal.ZERO,
    @Serializable(with = BigDecimalSerializer::class)
    val creditUsed: BigDecimal  = BigDecimal.ZERO

) {
    companion object
}
