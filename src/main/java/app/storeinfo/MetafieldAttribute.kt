/*
 * Serializable record of an optional metafield key, metafield type and title, each null when
 * absent.
 */
package app.storeinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.storeInfo.MetafieldAttribute")
data class MetafieldAttribute(
    val metafieldKey: String? = null,
    val metafieldType: String? = null,
    val title: String? = null
)
