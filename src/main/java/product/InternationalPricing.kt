/*
 * Serializable per-country price entry with country, currency, price and compare-at price, each
 * null when missing from input.
 */
package product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.product.InternationalPricing")
data class InternationalPricing(
    val countryCode: String? = null,
    val currencyCode: String? = null,
    val price: Double? = null,
    val compareAtPrice: Double? = null,
) {
    companion object
}
