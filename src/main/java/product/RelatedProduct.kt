/*
 * A serializable pair of a product id and an image string, each defaulting when absent.
 */
package product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.product.RelatedProduct")
data class RelatedProduct(
    val productId: String = "",
    val image: String = ""
)
