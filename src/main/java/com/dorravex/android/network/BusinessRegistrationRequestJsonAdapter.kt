/*
 * Reads and writes BusinessRegistrationRequest as a JSON object with a single businessRegistration
 * key. The nested value is handed to whatever adapter Moshi supplies for BusinessRegistration.
 * Unknown keys are skipped, and fromJson throws if the registration is null or absent.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.android.model.BusinessRegistration

class BusinessRegistrationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<BusinessRegistrationRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("businessRegistration")

    /**
     * This adapter is looked up once, at construction, so the Moshi instance must already be able
     * to build an adapter for BusinessRegistration.
     */
    private val businessRegistrationAdapter: JsonAdapter<BusinessRegistration> =
        moshi.adapter(BusinessRegistration::class.java, emptySet(), "businessRegistration")

    /**
     * The capacity of 49 matches the label: a 21-character prefix, a 27-character class name and
     * the parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BusinessRegistrationRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BusinessRegistrationRequest? {
        var businessRegistration: BusinessRegistration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only index 0 exists, so any other key gives -1, and its name and whole value, nested
            // or not, are discarded.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    businessRegistration = businessRegistrationAdapter.fromJson(reader)
                    if (businessRegistration == null) {
                        throw Util.unexpectedNull("businessRegistration", "businessRegistration",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        // The elvis throw fires only when the key never appeared, because an explicit null has
        // already thrown inside the loop.
        val result = BusinessRegistrationRequest(
            businessRegistration = businessRegistration
                ?: throw Util.missingProperty("businessRegistration", "businessRegistration",
                        reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: BusinessRegistrationRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("businessRegistration")
        businessRegistrationAdapter.toJson(writer, value.businessRegistration)
        writer.endObject()
    }
}
