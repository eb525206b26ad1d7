/*
 * Serializable shipping rate with an id, title, price, and checkout subtotal and total amounts;
 * every field has a default, so decoding can omit any of them.
 */
package app.model

import java.math.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
data class ShippingRate(
    val id: String = "",
    val title: String = "",
    @Serializable(with = BigDecimalSerializer::class) val price: BigDecimal = BigDecimal.ZERO,
    @Serializable(with = BigDecimalSerializer::class) val checkoutSubtotal: BigDecimal = BigDecimal.ZERO,
    @Serializable(with = BigDecimalSerializer::class) val checkoutTotal: BigDecimal = BigDecimal.ZERO,
)
