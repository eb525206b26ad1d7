/*
 * Reads and writes ShopifyOrder as JSON, where either member may be absent and the class's default
 * values then apply. fromJson records which members appeared in a bit mask. It passes that mask to
 * the constructor Kotlin provides for default arguments, which it finds by reflection and caches
 * for later calls. toJson always writes both members.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopifyOrderJsonAdapter(moshi: Moshi) : JsonAdapter<ShopifyOrder>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "webUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "webUrl")

  @Volatile
  private var constructorRef: Constructor<ShopifyOrder>? = null

  override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("ShopifyOrder").append(')') }

  override fun fromJson(reader: JsonReader): ShopifyOrder {
    var id: String? = null
    var webUrl: String? = null
    // Starts with every bit set, and a set bit tells the constructor to use that parameter's
    // default. Reading id clears bit 0 and reading webUrl clears bit 1. An object with only webUrl
    // therefore ends with 0xfffffffd (-3), and id falls back to null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is accepted for id and still clears its bit, which gives the same
          // null the default would.
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          webUrl = stringAdapter.fromJson(reader)
          if (webUrl == null) {
            throw Util.unexpectedNull("webUrl", "webUrl", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Looked up on first use and kept in the volatile field. Concurrent first calls may each look
    // it up, and the last write stores an equivalent constructor.
    val localConstructor: Constructor<ShopifyOrder> = this.constructorRef ?:
        ShopifyOrder::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker slot, which only sets this
    // constructor's signature apart.
    return localConstructor.newInstance(
        id,
        webUrl,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ShopifyOrder?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("webUrl")
    stringAdapter.toJson(writer, value.webUrl)
    writer.endObject()
  }
}
