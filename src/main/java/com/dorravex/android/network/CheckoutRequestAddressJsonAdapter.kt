/*
 * Converts CheckoutRequestAddress to and from a six-key JSON object. fromJson reads the object
 * once. It matches each key to its index in options and keeps each value in a nullable local
 * variable. The required values are checked and passed to the constructor only after endObject.
 * toJson writes the same six keys in a fixed order. The options list, the when indices in fromJson
 * and the names written in toJson must stay in step.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutRequestAddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckoutRequestAddress>() {

    /**
     * The position of each name here is the index that selectName returns and the when branches in
     * fromJson match on, so adding or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addressLine1",
        "addressLine2",
        "city",
        "province",
        "zip",
        "country",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "addressLine1")

    /**
     * Only province uses this adapter, and no `?:` check follows its read, so a JSON null or an
     * absent province leaves the value null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "province")

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutRequestAddress)"

    override fun fromJson(reader: JsonReader): CheckoutRequestAddress {
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var province: String? = null
        var zip: String? = null
        var country: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null fails here at once with
                // unexpectedNull, while a key that is absent is caught later by missingProperty.
                0 -> addressLine1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "addressLine1",
                    "addressLine1",
                    reader,
                )
                1 -> addressLine2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "addressLine2",
                    "addressLine2",
                    reader,
                )
                2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "city", "city", reader,
                )
                3 -> province = nullableStringAdapter.fromJson(reader)
                4 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
                5 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "country",
                    "country",
                    reader,
                )
                -1 -> {
                    // selectName returns -1 for a name not in options, so the name and its whole
                    // value, even a nested object or array, are skipped and parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key appears twice, the last value wins because each branch simply reassigns its
        // variable. For input {"city":"X"}, the first check to fail is addressLine1, so
        // missingProperty names that key.
        return CheckoutRequestAddress(
            addressLine1 = addressLine1 ?: throw Util.missingProperty("addressLine1", "addressLine1", reader),
            addressLine2 = addressLine2 ?: throw Util.missingProperty("addressLine2", "addressLine2", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            province = province,
            zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutRequestAddress?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value.addressLine1)
        writer.name("addressLine2")
        stringAdapter.toJson(writer, value.addressLine2)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("province")
        // A null province reaches the writer as a null value, and whether the key is still emitted
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.province)
        writer.name("zip")
        stringAdapter.toJson(writer, value.zip)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.endObject()
    }
}
