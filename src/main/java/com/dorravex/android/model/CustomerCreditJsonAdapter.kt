/*
 * Reads and writes CustomerCredit as a JSON object with creditLimit and creditUsed keys, passing
 * each number to Moshi's BigDecimal adapter. fromJson accepts the keys in any order, skips unknown
 * ones, and builds the object only after the loop, so a null value or a missing key throws. toJson
 * always writes both keys in a fixed order and rejects a null value.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

@Suppress("unused")
public class CustomerCreditJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomerCredit>() {
    /**
     * The name positions 0 and 1 match the branches in fromJson, so reordering these names would
     * swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("creditLimit", "creditUsed")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "creditLimit")

    public override fun toString(): String = "GeneratedJsonAdapter(CustomerCredit)"

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    public override fun fromJson(reader: JsonReader): CustomerCredit {
        var creditLimit: BigDecimal? = null
        var creditUsed: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1; if a key repeats, the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> creditLimit = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "creditLimit",
                        "creditLimit",
                        reader,
                    )

                1 -> creditUsed = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "creditUsed",
                        "creditUsed",
                        reader,
                    )

                -1 -> {
                    // The unmatched name is still pending, so it is skipped first and then its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either field still null here means its key never appeared, which is reported as a
        // missing property rather than a null.
        return CustomerCredit(
            creditLimit = creditLimit ?: throw Util.missingProperty("creditLimit", "creditLimit", reader),
            creditUsed = creditUsed ?: throw Util.missingProperty("creditUsed", "creditUsed", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value: CustomerCredit?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("creditLimit")
        bigDecimalAdapter.toJson(writer, value.creditLimit)
        writer.name("creditUsed")
        bigDecimalAdapter.toJson(writer, value.creditUsed)
        writer.endObject()
    }
}
