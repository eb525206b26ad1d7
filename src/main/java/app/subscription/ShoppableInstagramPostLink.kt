/*
 * Serializable record tying product details to a point x, y; id, handle and image default to null,
 * price and name to empty strings.
 */
package app.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.network.ShoppableInstagramPostLink")
data class ShoppableInstagramPostLink(
    val productId: String? = null,
    val productHandle: String? = null,
    val productImageUrl: String? = null,
    val productPrice: String? = "",
    val productName: String? = "",
    val preCalculatedPercentage: Boolean = false,
    val x: Double = 0.0,
    val y: Double = 0.0
)
