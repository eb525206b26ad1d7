/*
 * Describes one placed order with its products; createdAt, status, webUrl and total are kept as
 * plain strings, not parsed into dates, links or amounts.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import product.Product

@Serializable
@SerialName("com.dorravex.model.OrderResponse")
data class OrderResponse(
    val createdAt : String = "",
    val status  : String = "",
    val webUrl  : String = "",
    val total  : String = "",
    val products: List<Product> = emptyList(),
    val isVennOrder: Boolean = false,
)
