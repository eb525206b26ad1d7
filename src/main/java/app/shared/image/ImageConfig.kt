/*
 * A serializable image description with a fixed serial name. Every field has a default, so JSON
 * that lacks any key still decodes.
 */
package app.shared.image

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.shared.ImageConfig")
data class ImageConfig(
    val imageId: String = "",
    val url: String = "",
    val altText: String? = null,
    val width: Int? = null,
    val height: Int? = null
)
