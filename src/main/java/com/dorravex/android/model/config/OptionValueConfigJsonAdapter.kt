/*
 * Reads and writes OptionValueConfig as a JSON object with the keys name and value, using one
 * String adapter for both. fromJson skips unknown keys and clears a mask bit for each known key it
 * reads. It passes the mask to the synthetic defaults constructor, which is looked up once and
 * cached.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OptionValueConfigJsonAdapter(moshi: Moshi) : JsonAdapter<OptionValueConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<OptionValueConfig>? = null

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OptionValueConfig").append(')') }

  public override fun fromJson(reader: JsonReader): OptionValueConfig {
    var name: String? = null
    var value_: String? = null
    // Bit 0 stands for name and bit 1 for value, and a set bit selects the constructor default.
    // Example: {"value":"x"} clears bit 1 only, leaving 0xfffffffd, so name takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for either key throws rather than falling back to the default.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor (may use DefaultConstructorMarker)
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        OptionValueConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it}
    // The trailing null fills the DefaultConstructorMarker parameter.
    return localConstructor.newInstance(
        name,
        value_,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Both keys are written every time, even when they hold their default values.
   */
  public override fun toJson(writer: JsonWriter, value: OptionValueConfig?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
