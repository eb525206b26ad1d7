/*
 * Serializable description of a tag placed on an item's corner, with optional image, label,
 * alignment, tag and visibility condition text, all defaulting to null.
 */
package app.storeinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.ImageTheme
import theme.LabelTheme

@Serializable
data class CornerTag(
    val visibilityCondition: String? = null,
    @SerialName("image")
    val imageConfig: ImageTheme? = null,
    val label: LabelTheme? = null,
    val alignment: String? = null,
    val tag: String? = null
)
