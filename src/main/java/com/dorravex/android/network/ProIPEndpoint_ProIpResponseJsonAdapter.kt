/*
 * Converts between JSON objects and ProIPEndpoint.ProIpResponse with Moshi, reading and writing
 * one required countryCode string. fromJson walks the object's names against a prebuilt options
 * table and decodes countryCode through a String adapter. It skips every other name and value, and
 * toJson writes that single field back.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProIPEndpoint_ProIpResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProIPEndpoint.ProIpResponse>() {
    /**
     * selectName returns index 0 from this table for countryCode and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "countryCode")

    public override fun fromJson(reader: JsonReader): ProIPEndpoint.ProIpResponse {
        var countryCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for countryCode fails here at once, while an absent key is only
                // caught after the loop, when the response is built.
                0 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
                    "countryCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProIPEndpoint.ProIpResponse(
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
                reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ProIPEndpoint.ProIpResponse?): Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }

    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ProIPEndpoint.ProIpResponse").append(')')
    }
}
