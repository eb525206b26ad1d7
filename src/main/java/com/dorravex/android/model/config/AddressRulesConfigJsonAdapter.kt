/*
 * Converts AddressRulesConfig to and from a JSON object with the keys requiredFields, countryCode
 * and hiddenFields. fromJson stores each recognised key in a local variable and clears one bit of
 * mask0 for each key it reads, then builds the object through the data class's synthetic
 * default-arguments constructor. Any key that was never read therefore takes the data class
 * default. A key present with a JSON null value throws instead. toJson always writes all three
 * keys in that fixed order.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AddressRulesConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressRulesConfig>() {
  /**
   * The order of these names sets the indexes that selectName returns (0, 1, 2), so it must match
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requiredFields", "countryCode",
      "hiddenFields")

  /**
   * The same adapter serves both list fields, requiredFields and hiddenFields.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "requiredFields")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryCode")

  /**
   * The constructor is looked up on the first read and reused after that. Volatile makes a
   * constructor cached by one thread visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<AddressRulesConfig>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AddressRulesConfig").append(')') }

  public override fun fromJson(reader: JsonReader): AddressRulesConfig {
    var requiredFields: List<String>? = null
    var countryCode: String? = null
    var hiddenFields: List<String>? = null
    // Bit i still set means parameter i takes its default value. For example, input
    // {"countryCode":"DE"} leaves mask0 = -1 and 0xfffffffd = -3, so bits 0 and 2 stay set and
    // both lists become emptyList().
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          requiredFields = listOfStringAdapter.fromJson(reader)
          if (requiredFields == null) {
              throw Util.unexpectedNull("requiredFields", "requiredFields", reader) }
          // Clears bit 0, so the constructor uses the parsed requiredFields instead of its
          // default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          countryCode = stringAdapter.fromJson(reader)
          if (countryCode == null) {
              throw Util.unexpectedNull("countryCode", "countryCode", reader) }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          hiddenFields = listOfStringAdapter.fromJson(reader)
          if (hiddenFields == null) {
              throw Util.unexpectedNull("hiddenFields", "hiddenFields", reader) }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped with their whole value, so extra server fields do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("DEPRECATION", "UNCHECKED_CAST") val localConstructor =
        this.constructorRef ?:
        AddressRulesConfig::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the marker parameter. A null local whose mask bit is still set is
    // replaced by that parameter's default.
    return localConstructor.newInstance(requiredFields, countryCode, hiddenFields, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: AddressRulesConfig?) {
    // The adapter itself never writes a JSON null for the object. Callers that need null support
    // must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requiredFields")
    listOfStringAdapter.toJson(writer, value_.requiredFields)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("hiddenFields")
    listOfStringAdapter.toJson(writer, value_.hiddenFields)
    writer.endObject()
  }
}
