/*
 * Serializable auction bid body; every field has a default, so missing keys decode to empty
 * strings, zero, or an empty basket.
 */
package app.subscription

import app.model.BasketItem2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.network.AuctionBidRequest")
data class AuctionBidRequest(
    val productId: String = "",
    val productVariationId: String? = "",
    val quantity: Int = 0,
    val bidAmount: Double = 0.0,
    val bidType: String = "",
    val intendedPaymentType: String = "",
    val basket: List<BasketItem2> = emptyList()
)
