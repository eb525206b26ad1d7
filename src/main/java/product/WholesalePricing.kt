/*
 * Pairs a wholesale price and compare-at price with a variation id, all optional.
 */
package product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.product.WholesalePricing")
data class WholesalePricing(
    val compareAtPrice: Price? = null,
    val price: Price? = null,
    val variationId: String? = null
)
