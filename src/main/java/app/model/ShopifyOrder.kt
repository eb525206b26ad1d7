/*
 * Serializable order with a nullable id and a web URL, both optional when decoding.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class ShopifyOrder(
    val id: String? = null,
    val webUrl: String = "",
)
