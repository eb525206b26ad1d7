/*
 * Holds a priced checkout result: the overall total, subtotal, tax figures and a list of shipping
 * rates, mapped with kotlinx.serialization.
 */
package app.model

import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Money fields go through BigDecimalSerializer to keep exact decimals, and every field has a
 * default, so a missing key decodes to zero, false or empty.
 */
@Serializable
@SerialName("com.dorravex.model.CheckoutSummary")
data class CheckoutSummary(
    @Serializable(with = BigDecimalSerializer::class)
    val total: BigDecimal = BigDecimal.ZERO,
    @Serializable(with = BigDecimalSerializer::class)
    val subtotal: BigDecimal = BigDecimal.ZERO,
    // Key spelling matches the backend payload
    val shipingRates: List<ShippingRate> = emptyList(),
    val taxesIncluded: Boolean = false,
    @Serializable(with = BigDecimalSerializer::class)
    val taxTotal: BigDecimal = BigDecimal.ZERO,
    val taxExempt: Boolean = false,
)
