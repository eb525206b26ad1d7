/*
 * Holds image display settings and converts them to and from ImageThemeResponse through a custom
 * serializer. Deserialize maps the raw contentMode to an ImageScale and replaces a missing padding
 * with Padding.ZERO, passing the other fields through; serialize writes each field back into the
 * response shape.
 */
package theme

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import theme.raw.ImageThemeResponse

@Serializable(with = ImageTheme.Serializer::class)
data class ImageTheme(
    val scale: ImageScale,
    val height: Int?,
    val multiplier: Float?,
    val url: String?,
    val padding: Padding,
    val width: Int?,
) {
    companion object {
        /**
         * Fills to scale with zero padding and leaves size, multiplier and url unset.
         */
        val DEFAULT = ImageTheme(
            scale = ImageScale.ScaleToFill,
            height = null,
            multiplier = null,
            url = null,
            padding = Padding.ZERO,
            width = null,
        )
    }

    internal object Serializer : KSerializer<ImageTheme> {
        override val descriptor = ImageThemeResponse.serializer().descriptor

        override fun deserialize(decoder: Decoder): ImageTheme {
            val raw: ImageThemeResponse = decoder.decodeSerializableValue(ImageThemeResponse.serializer())
            // The first ImageScale whose contentMode equals the raw one wins; with no match the
            // scale becomes ScaleToFill, so re-encoding writes ScaleToFill's contentMode instead
            // of the original value.
            return ImageTheme(
                scale = ImageScale.values().find { it.contentMode == raw.contentMode } ?: ImageScale.ScaleToFill,
                height = raw.height,
                multiplier = raw.multiplier,
                url = raw.url,
                padding = raw.padding ?: Padding.ZERO,
                width = raw.width,
            )
        }

        override fun serialize(encoder: Encoder, value: ImageTheme) {
            encoder.encodeSerializableValue(
                ImageThemeResponse.serializer(),
                ImageThemeResponse(
                    contentMode = value.scale.contentMode,
                    height = value.height,
                    padding = value.padding,
                    url = value.url,
                    multiplier = value.multiplier,
                    width = value.width,
                )
            )
        }

    }
}
