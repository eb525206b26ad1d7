/*
 * Converts LinkConfig to and from JSON objects with Moshi's streaming reader and writer. fromJson
 * collects fields in any order into local nullable slots, then applies the defaults and required
 * checks when it builds the object. toJson writes all five keys in a fixed order. Two String
 * adapters are shared: one rejects JSON null, the other allows it.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [LinkConfig].
 */
class LinkConfigJsonAdapter(moshi: Moshi) : JsonAdapter<LinkConfig>() {

    /**
     * Each name's position here is the index selectName returns, and the when branches in fromJson
     * match on it, so reordering this list breaks the mapping.
     */
    private val options = JsonReader.Options.of("type", "title", "fallbackWebUrl", "payload", "payloadAndroid")
    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "type")
    private val nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): LinkConfig {
        reader.beginObject()
        var type: String? = null
        var title: String? = null
        var fallbackWebUrl: String? = null
        var payload: String? = null
        var payloadAndroid: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for type throws here, while an absent type is caught later when
                // the object is built.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> fallbackWebUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fallbackWebUrl", "fallbackWebUrl", reader)
                3 -> payload = nullableStringAdapter.fromJson(reader)
                4 -> payloadAndroid = nullableStringAdapter.fromJson(reader)
                else -> {
                    // selectName returns -1 for an unmatched key without consuming its name, so
                    // both the name and its value are skipped; for example, {"type":"web","x":1}
                    // ignores x.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing fallbackWebUrl becomes "", matching the data class default, but a missing type
        // throws.
        return LinkConfig(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            title = title,
            fallbackWebUrl = fallbackWebUrl ?: "",
            payload = payload,
            payloadAndroid = payloadAndroid,
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("fallbackWebUrl")
        stringAdapter.toJson(writer, value.fallbackWebUrl)
        writer.name("payload")
        nullableStringAdapter.toJson(writer, value.payload)
        writer.name("payloadAndroid")
        nullableStringAdapter.toJson(writer, value.payloadAndroid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LinkConfig)"
}
