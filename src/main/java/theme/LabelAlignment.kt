/*
 * Lists label alignments; each label equals its serial name and is what LabelTheme's serializer
 * matches and writes.
 */
package theme

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.theme.LabelAlignment")
enum class LabelAlignment(val label: String) {
    @SerialName("start")
    Start("start"),

    @SerialName("end")
    End("end"),

    @SerialName("center")
    Center("center")
    ;
}
