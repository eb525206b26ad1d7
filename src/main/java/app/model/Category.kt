/*
 * Serializable category that carries only id, name, description, handle, image and tags; link,
 * children, products and uuid are skipped and take their defaults on decoding.
 */
package app.model

import app.shared.image.ImageConfig
import app.storeinfo.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import product.Product
import java.util.UUID

@Serializable
@SerialName("com.dorravex.model.Category")
data class Category(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val handle: String = "",
    val image: ImageConfig? = null,
    val tags: List<Tag> = emptyList(),
    @Transient
    val link: LinkConfig? = null,
    @Transient
    val children: List<Category> = emptyList(),
    @Transient
    val products: List<Product> = emptyList(),
    @Transient
    val uuid: String = UUID.randomUUID().toString()
) {
    companion object
}
