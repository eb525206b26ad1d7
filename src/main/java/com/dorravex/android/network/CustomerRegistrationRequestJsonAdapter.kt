/*
 * Reads and writes the wrapper JSON object, whose only recognised key, registration, holds a
 * nested CustomerRegistration. That nested value goes through the adapter Moshi resolves for the
 * type. Unlike the inner adapter, this one calls the plain constructor, because its single
 * property has no default.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerRegistrationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerRegistrationRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("registration")

  private val customerRegistrationAdapter: JsonAdapter<CustomerRegistration> =
      moshi.adapter(CustomerRegistration::class.java, emptySet(), "registration")

  /**
   * 49 is the exact length of GeneratedJsonAdapter(CustomerRegistrationRequest): 21 + 27 + 1
   * characters.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CustomerRegistrationRequest").append(')') }

  override fun fromJson(reader: JsonReader): CustomerRegistrationRequest {
    var registration: CustomerRegistration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null value fails here; a repeated key overwrites the earlier value.
        0 -> registration = customerRegistrationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("registration", "registration", reader)
      }
    }
    reader.endObject()
    // A missing key fails here through missingProperty, since registration has no default to fall
    // back on.
    return CustomerRegistrationRequest(
        registration = registration ?: throw Util.missingProperty("registration", "registration",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CustomerRegistrationRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("registration")
    customerRegistrationAdapter.toJson(writer, value.registration)
    writer.endObject()
  }
}
