/*
 * Converts ListSectionHeaderTheme to and from ListSectionHeaderThemeResponse, so both share one
 * serial shape. Decoding turns the response's optional label into the required one.
 */
package theme

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import theme.raw.ListSectionHeaderThemeResponse

object ListSectionHeaderThemeSerializer : KSerializer<ListSectionHeaderTheme> {
    /**
     * Reusing the response descriptor keeps the declared structure identical to what is actually
     * read and written.
     */
    override val descriptor: SerialDescriptor
        get() = ListSectionHeaderThemeResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): ListSectionHeaderTheme {
        val response = decoder.decodeSerializableValue(ListSectionHeaderThemeResponse.serializer())

        // A missing or null label makes error() throw IllegalStateException, which aborts decoding
        // of the enclosing value.
        return ListSectionHeaderTheme(
            label = response.label ?: error("ListSectionHeaderTheme.label cannot be null")
        )
    }

    override fun serialize(encoder: Encoder, value: ListSectionHeaderTheme) {
        val response = ListSectionHeaderThemeResponse(
            label = value.label
        )

        encoder.encodeSerializableValue(ListSectionHeaderThemeResponse.serializer(), response)
    }
}
