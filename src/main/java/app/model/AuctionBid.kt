/*
 * Serializable record of one bid; only productId and bidAmount are non-null, defaulting to empty
 * strings, and the amount is kept as text.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name, not the Kotlin package, is the type name used when encoding and
 * decoding this class.
 */
@Serializable
@SerialName("com.dorravex.model.AuctionBid")
data class AuctionBid(
    val id: String? = null,
    val createdAt: String? = null,
    val customerEmail: String? = null,
    val customerId: String? = null,
    val productId: String = "",
    val bidAmount: String = "",
    val bidQuantity: Int? = null,
    val status: String? = null,
)
