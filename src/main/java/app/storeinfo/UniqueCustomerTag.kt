/*
 * Serializable pairing of a display title with a tag string; both are required when decoding.
 */
package app.storeinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.storeInfo.UniqueCustomerTag")
data class UniqueCustomerTag(
    val title: String,
    val tag: String,
)
