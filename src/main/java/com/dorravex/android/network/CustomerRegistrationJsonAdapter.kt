/*
 * Converts CustomerRegistration to and from a JSON object without reflecting over its fields.
 * fromJson reads keys in any order into local variables and records in a bit mask which of the
 * eight keys were present. It then builds the object through Kotlin's synthetic default-argument
 * constructor, so absent fields get their declared defaults. toJson always writes all eight names
 * in declaration order. The helper adapters are taken from Moshi once and reused on every call.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.android.model.Address
import com.dorravex.android.model.BusinessRegistration
import java.lang.reflect.Constructor

class CustomerRegistrationJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerRegistration>() {

  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for
   * emailAddress through 7 for businessRegistration, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("emailAddress",
      "password", "firstName", "lastName", "phoneNumber", "billingAddress", "shippingAddress",
      "businessRegistration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "emailAddress")

  private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(),
      "billingAddress")

  private val nullableBusinessRegistrationAdapter: JsonAdapter<BusinessRegistration?> =
      moshi.adapter(BusinessRegistration::class.java, emptySet(), "businessRegistration")

  /**
   * Caches the reflective constructor lookup after the first fromJson call; concurrent first calls
   * may each look it up, and each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CustomerRegistration>? = null

  /**
   * 42 is the exact length of GeneratedJsonAdapter(CustomerRegistration): 21 + 20 + 1 characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CustomerRegistration").append(')') }

  override fun fromJson(reader: JsonReader): CustomerRegistration {
    var emailAddress: String? = null
    var password: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phoneNumber: String? = null
    var billingAddress: Address? = null
    var shippingAddress: Address? = null
    var businessRegistration: BusinessRegistration? = null
    // Each set bit marks a parameter that was absent and takes its default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their whole value, so extra fields do not fail
          // the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-null field fails here, naming the field and the reader path; an
          // absent key instead falls back to its default.
          emailAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailAddress",
              "emailAddress", reader)
          // Clears only bit 0; the other branches clear bits 1 to 7 the same way, one bit per
          // parameter position. A repeated key overwrites the earlier value.
          mask = mask and (0xffffffff.toInt() xor (1 shl 0))
        }
        1 -> {
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
          mask = mask and (0xffffffff.toInt() xor (1 shl 1))
        }
        2 -> {
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "firstName", reader)
          mask = mask and (0xffffffff.toInt() xor (1 shl 2))
        }
        3 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
              "lastName", reader)
          mask = mask and (0xffffffff.toInt() xor (1 shl 3))
        }
        4 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
              "phoneNumber", reader)
          mask = mask and (0xffffffff.toInt() xor (1 shl 4))
        }
        5 -> {
          billingAddress = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billingAddress",
              "billingAddress", reader)
          mask = mask and (0xffffffff.toInt() xor (1 shl 5))
        }
        6 -> {
          shippingAddress = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingAddress",
              "shippingAddress", reader)
          mask = mask and (0xffffffff.toInt() xor (1 shl 6))
        }
        7 -> {
          // Only this field accepts JSON null; its bit is still cleared, so null is passed
          // explicitly, matching the default, which is also null.
          businessRegistration = nullableBusinessRegistrationAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() xor (1 shl 7))
        }
      }
    }
    reader.endObject()
    // The signature is the eight properties plus the Int mask and the DefaultConstructorMarker
    // that Kotlin adds to the synthetic constructor for default arguments.
    val localConstructor: Constructor<CustomerRegistration> = constructorRef ?:
        CustomerRegistration::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Address::class.java, Address::class.java, BusinessRegistration::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it }
    // The trailing null fills the marker slot; null locals for absent fields are replaced because
    // their mask bits are still set.
    return localConstructor.newInstance(emailAddress, password, firstName, lastName, phoneNumber,
        billingAddress, shippingAddress, businessRegistration, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: CustomerRegistration?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emailAddress")
    stringAdapter.toJson(writer, value.emailAddress)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("billingAddress")
    addressAdapter.toJson(writer, value.billingAddress)
    writer.name("shippingAddress")
    addressAdapter.toJson(writer, value.shippingAddress)
    writer.name("businessRegistration")
    nullableBusinessRegistrationAdapter.toJson(writer, value.businessRegistration)
    writer.endObject()
  }
}
