/*
 * Converts FilterGroup to and from its wire form by going through FilterGroupResponse, whose
 * descriptor it reuses, so the encoded shape is exactly the response's shape. Encoding copies each
 * field across, renaming type to selectType. Decoding first reads a whole FilterGroupResponse,
 * then requires every field to be present and throws IllegalArgumentException at the first one
 * that is null.
 */
package io

import api.ApiClient
import app.filters5.FilterGroupResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = FilterGroupSerializer::class)
internal data class FilterGroup(
    val id: String,
    val title: String,
    val type: String,
    val filters: List<FilterValue>
) : ApiClient() {
    companion object;
}

/**
 * The annotation on FilterGroup routes all of its serialization here, so changes to the field
 * mapping belong in this object.
 */
private object FilterGroupSerializer : KSerializer<FilterGroup> {
    override val descriptor: SerialDescriptor
        get() = FilterGroupResponse.serializer().descriptor

    override fun serialize(encoder: Encoder, value: FilterGroup) {
        val response = FilterGroupResponse(
            id = value.id, title = value.title, selectType = value.type,
            filters = value.filters
        )
        encoder.encodeSerializableValue(FilterGroupResponse.serializer(), response)
    }

    override fun deserialize(decoder: Decoder): FilterGroup {
        val response = decoder.decodeSerializableValue(FilterGroupResponse.serializer())
        // The checks run in declaration order, so a response missing both id and filters fails
        // with the id message.
        return FilterGroup(
            id = requireNotNull(response.id) { "FilterGroup.id cannot be null" },
            title = requireNotNull(response.title) { "FilterGroup.id cannot title be null" },
            type = requireNotNull(response.selectType) { "FilterGroup.type cannot be null" },
            filters = requireNotNull(response.filters) { "FilterGroup.filters cannot be null" }
        )
    }
}
