/*
 * Decodes text styles from the raw response type, filling defaults for the four core fields and
 * keeping the other four optional. Unlike the tab serializers, nothing here throws on absent
 * fields: an object with no fields yields regular, 16, #000000 and no capitalisation. Encoding
 * writes every field back, so defaults become explicit values on the next round trip.
 */
package theme

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import theme.raw.TextStyleResponse

@Serializable(with = TextStyle2.TextStyleSerializer::class)
data class TextStyle2(
    val fontStyle: String,
    val fontSize: Int,
    val textColor: String,
    val capitalise: Boolean,
    val textDecoration: String?,
    val opacity: Float?,
    val textKerning: Float?,
    val placeholderColor: String?,
) {
    /**
     * Overridden so that printed values use the name TextStyle, matching the alias below, rather
     * than TextStyle2.
     */
    override fun toString(): String =
        "TextStyle(fontStyle=$fontStyle, fontSize=$fontSize, textColor=$textColor, capitalise=$capitalise, " +
            "textDecoration=$textDecoration, opacity=$opacity, textKerning=$textKerning, " +
            "placeholderColor=$placeholderColor)"

    object TextStyleSerializer : KSerializer<TextStyle2> {
        override val descriptor: SerialDescriptor
            get() = TextStyleResponse.serializer().descriptor

        override fun deserialize(decoder: Decoder): TextStyle2 {
            val surrogate = decoder.decodeSerializableValue(TextStyleResponse.serializer())

            return TextStyle2(
                fontStyle = surrogate.fontStyle ?: "regular",
                fontSize = surrogate.fontSize ?: 16,
                textColor = surrogate.textColor ?: "#000000",
                capitalise = surrogate.capitalise ?: false,
                textDecoration = surrogate.textDecoration,
                opacity = surrogate.opacity,
                textKerning = surrogate.textKerning,
                placeholderColor = surrogate.placeholderColor,
            )
        }

        override fun serialize(encoder: Encoder, value: TextStyle2) {
            val surrogate = TextStyleResponse(
                fontStyle = value.fontStyle,
                fontSize = value.fontSize,
                textColor = value.textColor,
                capitalise = value.capitalise,
                textDecoration = value.textDecoration,
                opacity = value.opacity,
                textKerning = value.textKerning,
                placeholderColor = value.placeholderColor,
            )
            encoder.encodeSerializableValue(TextStyleResponse.serializer(), surrogate)
        }
    }
}

/** LabelTheme and HyperlinkStyle name this style TextStyle. */
typealias TextStyle = TextStyle2
