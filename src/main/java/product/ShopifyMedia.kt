/*
 * Describes one serializable media item by source, pixel size, type and alt text.
 */
package product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only src defaults to an empty string rather than null.
 */
@Serializable
@SerialName("com.dorravex.library.product.ShopifyMedia")
data class ShopifyMedia(
    val src: String = "",
    val width: Int? = null,
    val height: Int? = null,
    val type: String? = null,
    val altText: String? = null,
)
