/*
 * Serializable tag of four string fields, each defaulting to empty so that partial input still
 * decodes.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.Tag")
data class Tag(
    val baseTitle: String = "",
    val value: String = "",
    val tagType: String = "",
    val relation: String = ""
) {
    companion object
}
