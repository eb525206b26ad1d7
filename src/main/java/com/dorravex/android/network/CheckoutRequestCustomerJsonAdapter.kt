/*
 * Converts CheckoutRequestCustomer objects to and from JSON objects with six fixed keys, sending
 * the two address fields to a CheckoutRequestAddress adapter and the four text fields to a String
 * adapter. Reading gathers each field into a local and tracks in a bit mask whether phoneNumber
 * appeared. It then builds the object through a cached reflective constructor that lets
 * phoneNumber fall back to its default.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutRequestCustomerJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutRequestCustomer>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson depend on
   * this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shippingAddress",
      "billingAddress", "firstName", "lastName", "email", "phoneNumber")

  private val checkoutRequestAddressAdapter: JsonAdapter<CheckoutRequestAddress> =
      moshi.adapter(CheckoutRequestAddress::class.java, emptySet(), "shippingAddress")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "firstName")

  /**
   * Looked up on the first parse and reused afterwards; concurrent first parses may each look it
   * up, and whichever write lands last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<CheckoutRequestCustomer>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CheckoutRequestCustomer").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckoutRequestCustomer {
    var shippingAddress: CheckoutRequestAddress? = null
    var billingAddress: CheckoutRequestAddress? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    // Starts with every bit set, meaning every parameter takes its default; only bit 5, for
    // phoneNumber, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws at once, while a missing key is only caught after the
        // object ends.
        0 -> shippingAddress =
            checkoutRequestAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingAddress",
                "shippingAddress", reader)

        1 -> billingAddress =
            checkoutRequestAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billingAddress",
                "billingAddress", reader)

        2 -> firstName =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName",
                reader)

        3 -> lastName =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName",
                reader)

        4 -> email =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)

        5 -> {
          phoneNumber =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
                  "phoneNumber", reader)
          // Clears bit 5 (value 32): -1 becomes 0xffffffdf, telling the constructor to keep the
          // parsed phoneNumber instead of its default.
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor taking the six fields plus an Int mask and a marker is the one Kotlin
    // generates for default arguments, and it is reached by reflection because it is synthetic.
    val localConstructor: Constructor<CheckoutRequestCustomer> = constructorRef ?:
        CheckoutRequestCustomer::class.java.getDeclaredConstructor(CheckoutRequestAddress::class.java,
        CheckoutRequestAddress::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The five required fields throw missingProperty if their key never appeared; phoneNumber may
    // be null here, in which case bit 5 is still set and the default is used.
    return localConstructor.newInstance(
        shippingAddress ?: throw Util.missingProperty("shippingAddress", "shippingAddress", reader),
        billingAddress ?: throw Util.missingProperty("billingAddress", "billingAddress", reader),
        firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        email ?: throw Util.missingProperty("email", "email", reader),
        phoneNumber,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckoutRequestCustomer?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every key in the same fixed order, including phoneNumber even when it holds its
    // default.
    writer.beginObject()
    writer.name("shippingAddress")
    checkoutRequestAddressAdapter.toJson(writer, value.shippingAddress)
    writer.name("billingAddress")
    checkoutRequestAddressAdapter.toJson(writer, value.billingAddress)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }
}
