/*
 * Converts AutomaticPushNotification to and from a JSON object with the keys pushContent,
 * pushDeliveryCondition and pushDeliveryDelay. fromJson reads the keys in any order and clears one
 * mask0 bit for each key it finds. It then calls the class's cached synthetic default-arguments
 * constructor, so absent keys take the data class defaults. A JSON null for any of the keys
 * throws. toJson writes all three keys in a fixed order and rejects a null value.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AutomaticPushNotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutomaticPushNotification>() {
  /**
   * selectName returns each name's position here, and that position picks the when branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pushContent",
      "pushDeliveryCondition", "pushDeliveryDelay")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pushContent")

  /**
   * Uses the primitive int adapter, so a JSON null comes back as null and is rejected below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "pushDeliveryDelay")

  /**
   * Cached after the first reflective lookup. Volatile makes the cached constructor visible across
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<AutomaticPushNotification>? = null

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AutomaticPushNotification").append(')') }

  public override fun fromJson(reader: JsonReader): AutomaticPushNotification {
    var pushContent: String? = null
    var pushDeliveryCondition: String? = null
    // The starting 0 is only a placeholder. If the key never appears, bit 2 stays set and the
    // constructor uses the class default instead.
    var pushDeliveryDelay: Int? = 0
    // All bits start set, meaning every parameter uses its default. For example, input
    // {"pushContent":"Hi","pushDeliveryDelay":5} gives -1 and 0xfffffffe and 0xfffffffb = -6. Only
    // bit 1 stays set, so pushDeliveryCondition becomes "".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pushContent = stringAdapter.fromJson(reader)
          if (pushContent == null) {
              throw Util.unexpectedNull("pushContent", "pushContent", reader) }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pushDeliveryCondition = stringAdapter.fromJson(reader)
          if (pushDeliveryCondition == null) {
              throw Util.unexpectedNull("pushDeliveryCondition", "pushDeliveryCondition", reader) }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          pushDeliveryDelay = intAdapter.fromJson(reader)
          if (pushDeliveryDelay == null) {
              throw Util.unexpectedNull("pushDeliveryDelay", "pushDeliveryDelay", reader) }
          // Clears bit 2 so the parsed delay, including 0, is used instead of the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards a key that is not in options, together with its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("DEPRECATION", "UNCHECKED_CAST") val localConstructor =
        this.constructorRef ?:
        AutomaticPushNotification::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Passes the mask and a null marker to the synthetic constructor, which applies defaults for
    // every bit still set.
    return localConstructor.newInstance(pushContent, pushDeliveryCondition, pushDeliveryDelay,
        mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: AutomaticPushNotification?) {
    // Null objects are rejected here. Writing null requires wrapping the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pushContent")
    stringAdapter.toJson(writer, value_.pushContent)
    writer.name("pushDeliveryCondition")
    stringAdapter.toJson(writer, value_.pushDeliveryCondition)
    writer.name("pushDeliveryDelay")
    intAdapter.toJson(writer, value_.pushDeliveryDelay)
    writer.endObject()
  }
}
