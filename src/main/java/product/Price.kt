/*
 * Serializable amount with a currency code; both are nullable and decode to null when missing.
 */
package product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.product.Price")
data class Price(
    val amount: Double? = null,
    val currencyCode: String? = null
)
