/*
 * Serializable link description with optional titles, fallback web URL, payloads, required tag and
 * image.
 */
package app.storeinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.ImageTheme

/**
 * Only type is non-null, defaulting to empty; imageUrl is read and written under the iconUrl key.
 */
@Serializable
@SerialName("com.dorravex.library.storeInfo.LinkConfig")
data class LinkConfig(
    val type: String = "",
    val title: String? = null,
    val blogTitle: String? = null,
    val fallbackWebUrl: String? = null,
    val payload: String? = null,
    val payloadAndroid: String? = null,
    val requiredTag: String? = null,
    @SerialName("iconUrl")
    val imageUrl: String? = null,
    val image: ImageTheme? = null)
