/*
 * Converts FilterValue to and from its wire form by delegating to FilterValueResponse and reusing
 * its descriptor, so both share one encoded shape. Encoding copies the three fields unchanged.
 */
package io

import api.ApiClient
import app.filters5.FilterValueResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = FilterValueSerializer::class)
internal data class FilterValue(
    val name: String,
    val value: String,
    val isDefault: Boolean
) : ApiClient() {
    companion object;
}

private object FilterValueSerializer : KSerializer<FilterValue> {
    override val descriptor: SerialDescriptor get() = FilterValueResponse.serializer().descriptor

    override fun serialize(encoder: Encoder, value: FilterValue) {
        encoder.encodeSerializableValue(
            serializer = FilterValueResponse.serializer(),
            value = FilterValueResponse(
                name = value.name,
                value = value.value,
                isDefault = value.isDefault
            )
        )
    }

    /**
     * Reads the whole response first, then fills gaps: name and value must be present or
     * IllegalArgumentException is thrown, while a missing isDefault becomes false. So
     * {"name":"a","value":"b"} decodes to FilterValue("a", "b", false), but a payload without
     * value fails.
     */
    override fun deserialize(decoder: Decoder): FilterValue {
        val response = decoder.decodeSerializableValue(FilterValueResponse.serializer())
        return FilterValue(
            name = requireNotNull(response.name) { "FilterValue.name cannot be null" },
            value = requireNotNull(response.value) { "FilterValue.value cannot be null" },
            isDefault = response.isDefault ?: false
        )
    }
}
