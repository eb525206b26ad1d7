/*
 * Converts BasicCustomerDetailsRequest to and from a JSON object with four string fields using
 * Moshi. fromJson walks the object's keys, matches each one against options by index, and holds
 * the values in locals until the request is built. toJson writes the same four keys in a fixed
 * order. One shared string adapter handles every field, and both directions reject null.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BasicCustomerDetailsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<BasicCustomerDetailsRequest>() {

    /**
     * This order sets the indices that selectName returns (firstName is 0, email is 3), so
     * reordering it means reordering the when branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "firstName",
            "lastName",
            "phoneNumber",
            "email"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * The capacity of 49 is exactly the label's length: 21 characters of prefix, 27 of class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BasicCustomerDetailsRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BasicCustomerDetailsRequest? {
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        reader.beginObject()
        // A key that appears twice keeps its last value, because each branch simply overwrites its
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    // A JSON null for a required string fails here at once, separately from the
                    // absent-key check after the loop.
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }
                2 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    }
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared, so construction fails with
        // a missing-property error for the first absent field in this order.
        var result = BasicCustomerDetailsRequest(
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
                    reader),
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: BasicCustomerDetailsRequest?) {
        // Null requests are never written, so callers that need null support must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
