/*
 * Reads and writes SaveAddressesRequest as a JSON object whose billingAddress and shippingAddress
 * keys are both required. One Address adapter obtained from Moshi serves both fields. fromJson
 * matches names through the options table and skips unknown ones. It builds the request only after
 * the object is closed.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.android.model.Address

class SaveAddressesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SaveAddressesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("billingAddress", "shippingAddress")
    /**
     * A single adapter serves both address fields because they share one type.
     */
    private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(), "billingAddress")

    override fun fromJson(reader: JsonReader): SaveAddressesRequest {
        var billingAddress: Address? = null
        var shippingAddress: Address? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> billingAddress = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billingAddress", "billingAddress", reader)
                // Repeated keys are accepted, and a later value simply overwrites the earlier one.
                1 -> shippingAddress = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingAddress", "shippingAddress", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Missing keys are checked billing first, so a body lacking both reports billingAddress.
        return SaveAddressesRequest(
            billingAddress = billingAddress ?: throw Util.missingProperty("billingAddress", "billingAddress", reader),
            shippingAddress = shippingAddress ?: throw Util.missingProperty("shippingAddress", "shippingAddress", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SaveAddressesRequest?) {
        // Writing null throws, so a nullSafe wrapper is needed to emit JSON null.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("billingAddress")
        addressAdapter.toJson(writer, value.billingAddress)
        writer.name("shippingAddress")
        addressAdapter.toJson(writer, value.shippingAddress)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SaveAddressesRequest").append(')')
    }
}
