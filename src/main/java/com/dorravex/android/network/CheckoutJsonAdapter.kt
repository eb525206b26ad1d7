/*
 * Maps Checkout to and from JSON. The required id and webUrl go through a non-null string adapter,
 * and completedAt goes through a nullable one. fromJson collects fields by option index and then
 * builds the Checkout, throwing when a required key is missing or null. toJson writes all three
 * keys in a fixed order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutJsonAdapter(moshi: Moshi) : JsonAdapter<Checkout>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "webUrl",
            "completedAt"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This has the same String type as stringAdapter but is typed nullable, so a JSON null for
     * completedAt is accepted rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "completedAt")

    /**
     * The capacity of 30 equals the label length: 21 prefix characters, 8 for Checkout and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Checkout").append(')')
    }

    override fun fromJson(reader: JsonReader): Checkout? {
        var id: String? = null
        var webUrl: String? = null
        var completedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    webUrl = stringAdapter.fromJson(reader)
                    if (webUrl == null) {
                        throw Util.unexpectedNull("webUrl", "webUrl", reader)
                    }
                }
                2 -> {
                    // There is no null check here, so a JSON null and an absent key both leave
                    // completedAt null, which matches the constructor default.
                    completedAt = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return Checkout(
            id= id ?: throw Util.missingProperty("id", "id", reader),
            webUrl = webUrl ?: throw Util.missingProperty("webUrl", "webUrl", reader),
            completedAt = completedAt
        )
    }

    override fun toJson(writer: JsonWriter, value: Checkout?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("webUrl")
        stringAdapter.toJson(writer, value.webUrl)
        writer.name("completedAt")
        // A null completedAt is passed to the writer as a null value, and whether the key appears
        // in the output then depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.completedAt)
        writer.endObject()
    }
}
