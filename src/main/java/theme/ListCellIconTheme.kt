/*
 * Decodes a theme through ListCellIconThemeResponse, whose fields are nullable, and fills the gaps
 * with defaults. Missing padding, background color, border and alignment become Padding.ZERO, a
 * fixed color string, BorderStyle.DEFAULT and LabelAlignment.End, while color stays nullable and
 * passes through unchanged. Encoding copies each field back into the response type, so a decoded
 * theme re-encodes with its defaults written out.
 */
package theme

import theme.base.BaseTheme
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import theme.raw.ListCellIconThemeResponse

@Serializable(with = ListCellIconTheme.Serializer::class)
data class ListCellIconTheme(
    val padding: Padding,
    val backgroundColor: String,
    val border: BorderStyle,
    val name: String,
    val alignment: LabelAlignment,
    val color: String?,
) : BaseTheme() {

    object Serializer : KSerializer<ListCellIconTheme> {
        override fun deserialize(decoder: Decoder): ListCellIconTheme {
            val raw = decoder.decodeSerializableValue(ListCellIconThemeResponse.serializer())
            return ListCellIconTheme(
                padding = raw.padding ?: Padding.ZERO,
                backgroundColor = raw.backgroundColor ?: "#00FFFFFF",
                border = raw.borderStyle ?: BorderStyle.DEFAULT,
                name = raw.name ?: error("ListCellIconTheme.name cannot be null"),
                alignment = raw.alignment ?: LabelAlignment.End,
                color = raw.color
            )
        }

        /**
         * Reuses the response type's descriptor because serialize and deserialize both go through
         * that type's serializer.
         */
        override val descriptor: SerialDescriptor
            get() = ListCellIconThemeResponse.serializer().descriptor

        override fun serialize(encoder: Encoder, value: ListCellIconTheme) {
            encoder.encodeSerializableValue(
                ListCellIconThemeResponse.serializer(),
                ListCellIconThemeResponse(
                    padding = value.padding,
                    backgroundColor = value.backgroundColor,
                    borderStyle = value.border,
                    name = value.name,
                    alignment = value.alignment,
                    color = value.color
                ))
        }

    }
}
