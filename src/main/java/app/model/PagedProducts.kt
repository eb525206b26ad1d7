/*
 * One page of products plus an optional cursor for the next page, which is null when the payload
 * omits it.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import product.Product

@Serializable
@SerialName("com.dorravex.model.PagedProducts")
data class PagedProducts(
    val products: List<Product> = emptyList(),
    val nextCursor: String? = null
)
