/*
 * Converts tab styles between the raw response type, whose fields are all nullable, and this
 * stricter type, where indicator colour, indicator height and label are all required. The
 * serializer decodes the response first and then checks each field. Encoding copies the fields
 * back into a response, so both directions share one wire layout.
 */
package theme

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import theme.raw.TabStyleResponse

@Serializable(with = TabStyle.TabStyleSerializer::class)
data class TabStyle(
    val indicatorColor: String,
    val indicatorHeight: Int,
    val label: LabelTheme,
) {
    object TabStyleSerializer : KSerializer<TabStyle> {
        override val descriptor: SerialDescriptor
            get() = TabStyleResponse.serializer().descriptor

        /**
         * No field has a default. The fields are checked in declaration order, so when several are
         * missing, the error names the first one, indicatorColor.
         */
        override fun deserialize(decoder: Decoder): TabStyle {
            val surrogate = decoder.decodeSerializableValue(TabStyleResponse.serializer())

            return TabStyle(
                indicatorColor = checkNotNull(surrogate.indicatorColor) {
                    "TabStyle.indicatorColor cannot be null"
                },
                indicatorHeight = checkNotNull(surrogate.indicatorHeight) {
                    "TabStyle.indicatorHeight cannot be null"
                },
                label = checkNotNull(surrogate.label) { "TabStyle.label cannot be null" },
            )
        }

        /**
         * Every field here is non-null, so the encoded response always carries all three values.
         */
        override fun serialize(encoder: Encoder, value: TabStyle) {
            val surrogate = TabStyleResponse(
                indicatorColor = value.indicatorColor,
                indicatorHeight = value.indicatorHeight,
                label = value.label,
            )
            encoder.encodeSerializableValue(TabStyleResponse.serializer(), surrogate)
        }
    }
}
