/*
 * Decoded styling for a list cell icon; every property defaults to null, so keys missing from the
 * input still decode.
 */
package theme.raw

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.BorderStyle
import theme.LabelAlignment
import theme.Padding

@Serializable
internal data class ListCellIconThemeResponse(
    val padding: Padding ?= null,
    val backgroundColor: String ?= null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle ?= null,
    val name: String ?= null,
    val alignment: LabelAlignment ?= null,
    val color: String ?= null,
) {
    companion object
}
