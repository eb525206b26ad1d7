/*
 * Converts NewCustomerRequest to and from a JSON object with two required string members,
 * firstName and lastName, using one Moshi string adapter for both. fromJson gathers the values
 * while walking the object and builds the request only after the object closes. toJson writes both
 * names in a fixed order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewCustomerRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<NewCustomerRequest>() {

    /**
     * selectName returns the position in this list, 0 for firstName and 1 for lastName, and the
     * when branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun toString(): String {
        return buildString(capacity = 40) {
            append("GeneratedJsonAdapter(").append("NewCustomerRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NewCustomerRequest {
        var firstName: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once. A repeated name overwrites the earlier
                // value.
                0 -> firstName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                                "firstName", reader)

                1 -> lastName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                                "lastName", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so that the loop resumes at the
                    // next member, whatever nesting the value holds.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A member absent from the object leaves its local null, which throws here. For example,
        // {"firstName":"A"} fails on lastName.
        return NewCustomerRequest(
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName",
                        reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader)
        )
    }

    /**
     * A null value is rejected here; wrapping the adapter with nullSafe writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: NewCustomerRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.endObject()
    }
}
