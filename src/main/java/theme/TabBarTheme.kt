/*
 * Converts a tab bar theme to and from its raw response form, where both tab styles are nullable,
 * and rejects input that lacks the unselected tab style. Decoding reads the response first and
 * then builds this class; encoding builds the response and hands it to the same serializer.
 */
package theme

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import theme.raw.TabBarThemeResponse

@Serializable(with = TabBarTheme.TabBarThemeSerializer::class)
data class TabBarTheme(
    val selectedTabStyle: TabStyle?,
    val tabStyle: TabStyle,
) {
    object TabBarThemeSerializer : KSerializer<TabBarTheme> {
        /**
         * Reusing the response descriptor gives this class exactly the raw type's wire shape.
         */
        override val descriptor: SerialDescriptor
            get() = TabBarThemeResponse.serializer().descriptor

        override fun deserialize(decoder: Decoder): TabBarTheme {
            val surrogate = decoder.decodeSerializableValue(TabBarThemeResponse.serializer())

            return TabBarTheme(
                selectedTabStyle = surrogate.selectedTabStyle,
                tabStyle = checkNotNull(surrogate.tabStyle) { "TabBarTheme.tabStyle cannot be null" },
            )
        }

        override fun serialize(encoder: Encoder, value: TabBarTheme) {
            val surrogate = TabBarThemeResponse(
                selectedTabStyle = value.selectedTabStyle,
                tabStyle = value.tabStyle,
            )
            encoder.encodeSerializableValue(TabBarThemeResponse.serializer(), surrogate)
        }
    }
}
