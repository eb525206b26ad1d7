/*
 * Identifies a product by its required id, with an optional variation id that is null when
 * omitted.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.WishlistKingRequestModel")
data class WishlistKingRequestModel(
    val productId: String,
    val variationId: String? = null
)
