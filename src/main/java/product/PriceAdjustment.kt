/*
 * Serializable group of four optional prices, including compare-at, per-delivery and unit price;
 * each decodes to null when missing from input.
 */
package product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.product.PriceAdjustment")
data class PriceAdjustment(
    val price: Price? = null,
    val compareAtPrice: Price? = null,
    val perDeliveryPrice: Price? = null,
    val unitPrice: Price? = null
)
