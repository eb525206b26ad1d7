/*
 * Reads and writes ShippingRateTaxResponse as a JSON object with the members rate, tax and
 * taxesIncluded. fromJson collects each member into a nullable local and skips unknown names.
 * After the closing brace it checks that all three members were seen, and only then calls the
 * constructor. toJson writes the three members back in that fixed order. Both nested adapters come
 * from the Moshi instance once, when this adapter is built.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShippingRateTaxResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShippingRateTaxResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("rate", "tax", "taxesIncluded")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rate")

  /**
   * Boolean has a primitive Java type, so the !! cannot fail here.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "taxesIncluded")

  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("ShippingRateTaxResponse").append(')') }

  override fun fromJson(reader: JsonReader): ShippingRateTaxResponse {
    var rate: String? = null
    var tax: String? = null
    // Kept as a nullable Boolean so that "not yet read" can be told apart from false; with a plain
    // Boolean, a missing member would look like false.
    var taxesIncluded: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rate = stringAdapter.fromJson(reader)
          if (rate == null) {
            throw Util.unexpectedNull("rate", "rate", reader)
          }
        }
        1 -> {
          tax = stringAdapter.fromJson(reader)
          if (tax == null) {
            throw Util.unexpectedNull("tax", "tax", reader)
          }
        }
        2 -> {
          taxesIncluded = booleanAdapter.fromJson(reader)
          // An explicit "taxesIncluded": null stops parsing here instead of being treated as
          // false.
          if (taxesIncluded == null) {
            throw Util.unexpectedNull("taxesIncluded", "taxesIncluded", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in declaration order, so an empty object {} is reported as missing rate.
    if (rate == null) {
      throw Util.missingProperty("rate", "rate", reader)
    }
    if (tax == null) {
      throw Util.missingProperty("tax", "tax", reader)
    }
    if (taxesIncluded == null) {
      throw Util.missingProperty("taxesIncluded", "taxesIncluded", reader)
    }
    return ShippingRateTaxResponse(
        rate = rate,
        tax = tax,
        taxesIncluded = taxesIncluded
    )
  }

  override fun toJson(writer: JsonWriter, value: ShippingRateTaxResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rate")
    stringAdapter.toJson(writer, value.rate)
    writer.name("tax")
    stringAdapter.toJson(writer, value.tax)
    writer.name("taxesIncluded")
    booleanAdapter.toJson(writer, value.taxesIncluded)
    writer.endObject()
  }
}
