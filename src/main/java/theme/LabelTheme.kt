/*
 * Converts label themes between a raw response shape and a typed model, and layers one theme over
 * another. Deserialize reads LabelThemeResponse, turns its alignment string into LabelAlignment
 * and fills missing style, padding, border and background values with fixed defaults; serialize
 * writes the typed fields back into that response shape, so both directions share one wire format.
 * merge builds a new theme from this one and a possibly null override, taking the override's
 * non-null values field by field.
 */
package theme

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import theme.raw.LabelThemeResponse

@Serializable(with = LabelTheme.Serializer::class)
data class LabelTheme(
    val text: String? = null,
    val textAlignment: LabelAlignment = LabelAlignment.Start,
    val textStyle: TextStyle = TextStyle(
        fontStyle = "regular",
        fontSize = 16,
        textColor = "#FFFFFF",
        capitalise = false,
        textDecoration = null,
        opacity = null,
        textKerning = null,
        placeholderColor = null,
    ),
    val padding: Padding,
    val borderStyle: BorderStyle,
    val backgroundColor: String,
    val icon: String? = null,
    val numberOfLines: Int? = null,
    val image: ImageTheme? = null,
    val hyperlinkStyle: HyperlinkStyle? = null,
) {
    // Values set on [other] take precedence; anything missing falls back to this theme.
    fun merge(other: LabelTheme?): LabelTheme {
        // text is always dropped from the result. textAlignment and backgroundColor are non-null
        // here, so whenever other is non-null they come from other, and only a null other keeps
        // this theme's values. Text style is merged per field, padding and border through their
        // own merge methods, and image is replaced whole rather than merged. Example: merging with
        // null returns this theme's values with text set to null.
        return LabelTheme(
            text = null,
            textAlignment = other?.textAlignment ?: textAlignment,
            textStyle = TextStyle(
                fontStyle = other?.textStyle?.fontStyle ?: textStyle.fontStyle,
                fontSize = other?.textStyle?.fontSize ?: textStyle.fontSize,
                textColor = other?.textStyle?.textColor ?: textStyle.textColor,
                capitalise = other?.textStyle?.capitalise ?: textStyle.capitalise,
                textDecoration = other?.textStyle?.textDecoration ?: textStyle.textDecoration,
                opacity = other?.textStyle?.opacity ?: textStyle.opacity,
                textKerning = other?.textStyle?.textKerning ?: textStyle.textKerning,
                placeholderColor = other?.textStyle?.placeholderColor ?: textStyle.placeholderColor,
            ),
            padding = padding.mergeWith(other?.padding),
            borderStyle = borderStyle.merge(other?.borderStyle),
            backgroundColor = other?.backgroundColor ?: backgroundColor,
            icon = other?.icon ?: icon,
            numberOfLines = other?.numberOfLines ?: numberOfLines,
            image = other?.image ?: image,
            hyperlinkStyle = hyperlinkStyle?.let {
                // This is only built when this theme already has a hyperlink style; otherwise
                // other's hyperlink style is used as is.
                HyperlinkStyle(
                    links = other?.hyperlinkStyle?.links ?: it.links,
                    textStyle = other?.hyperlinkStyle?.textStyle ?: hyperlinkStyle.textStyle
                )
            } ?: other?.hyperlinkStyle
        )
    }

    companion object

    /**
     * Reuses LabelThemeResponse's descriptor, so the encoded shape is exactly that response's
     * fields.
     */
    internal object Serializer : KSerializer<LabelTheme> {
        override val descriptor = LabelThemeResponse.serializer().descriptor

        override fun deserialize(decoder: Decoder): LabelTheme {
            val raw: LabelThemeResponse = decoder.decodeSerializableValue(LabelThemeResponse.serializer())
            // Alignment is matched exactly against each label; an unknown or absent string becomes
            // Start. The fallback text style repeats the constructor default, and backgroundColor
            // gets a fixed string because the constructor has no default for it.
            return LabelTheme(
                text = raw.text,
                textAlignment = LabelAlignment.values().find { it.label == raw.textAlignment } ?: LabelAlignment.Start,
                textStyle = raw.textStyle ?: TextStyle(
                    fontStyle = "regular",
                    fontSize = 16,
                    textColor = "#FFFFFF",
                    capitalise = false,
                    textDecoration = null,
                    opacity = null,
                    textKerning = null,
                    placeholderColor = null,
                ),
                padding = raw.padding ?: Padding.ZERO,
                borderStyle = raw.borderStyle ?: BorderStyle.DEFAULT,
                backgroundColor = raw.backgroundColor ?: "#00FFFFFF",
                icon = raw.icon,
                numberOfLines = raw.numberOfLines,
                image = raw.image,
                hyperlinkStyle = raw.hyperlinkStyle,
            )
        }

        override fun serialize(encoder: Encoder, value: LabelTheme) {
            // Every field is written, including the defaults filled in by deserialize, so decoding
            // then encoding emits padding, border, background and text style even when the input
            // lacked them; alignment is written as its label.
            encoder.encodeSerializableValue(
                LabelThemeResponse.serializer(),
                LabelThemeResponse(
                    text = value.text,
                    textAlignment = value.textAlignment.label,
                    textStyle = value.textStyle,
                    padding = value.padding,
                    borderStyle = value.borderStyle,
                    backgroundColor = value.backgroundColor,
                    icon = value.icon,
                    numberOfLines = value.numberOfLines,
                    image = value.image,
                    hyperlinkStyle = value.hyperlinkStyle,
                )
            )
        }
    }
}
