/*
 * Converts MetafieldConfig to and from JSON with one shared String adapter that rejects null.
 * Reading skips unknown keys and fills absent ones with empty strings, and writing always emits
 * both keys.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [MetafieldConfig].
 */
class MetafieldConfigJsonAdapter(moshi: Moshi) : JsonAdapter<MetafieldConfig>() {

    /**
     * Position 0 is key and position 1 is value, matching the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("key", "value")
    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): MetafieldConfig {
        reader.beginObject()
        var key: String? = null
        var value: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                // An explicit null throws for either field, but a missing field becomes ""; for
                // example, {"key":"k"} yields value "".
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value", reader)
                else -> {
                    // selectName leaves an unmatched name unread, so it is skipped along with its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MetafieldConfig(
            key = key ?: "",
            value = value ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: MetafieldConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MetafieldConfig)"
}
