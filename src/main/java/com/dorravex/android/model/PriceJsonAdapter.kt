/*
 * Reads and writes Price as a JSON object with the keys amount and currencyCode, both optional
 * strings that may be JSON null. fromJson uses the same bitmask approach as the OrderStatus
 * adapter, clearing one bit per field seen. The default-argument constructor then keeps null
 * defaults only for absent keys. toJson passes both fields to the writer.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currencyCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "amount")

  @Volatile
  private var constructorRef: Constructor<Price>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Price").append(')') }

  override fun fromJson(reader: JsonReader): Price {
    var amount: String? = null
    var currencyCode: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is accepted here and still counts as supplied.
          amount = nullableStringAdapter.fromJson(reader)
          // For {"amount":"5"}, mask0 becomes -1 and 0xfffffffe, which is -2. Bit 1 stays set, so
          // currencyCode takes its default null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          currencyCode = nullableStringAdapter.fromJson(reader)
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
    val localConstructor: Constructor<Price> = this.constructorRef ?:
        Price::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The reflective lookup runs on the first parse only, and later calls reuse the cached
        // constructor.
        this.constructorRef = it }
    return localConstructor.newInstance(
          amount,
          currencyCode,
          mask0,
          null
        )
  }

  override fun toJson(writer: JsonWriter, value: Price?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value.amount)
    writer.name("currencyCode")
    nullableStringAdapter.toJson(writer, value.currencyCode)
    writer.endObject()
  }
}
