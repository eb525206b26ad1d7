/*
 * Reads and writes OrderStatus as a JSON object with the keys orderId and status. fromJson streams
 * the keys and records in a bitmask whether status was seen. It then builds the object through a
 * cached reflective constructor that applies the status default. toJson writes both fields in a
 * fixed order.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OrderStatusJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "status")

  /**
   * One String adapter serves both fields, and neither field accepts JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  @Volatile
  private var constructorRef: Constructor<OrderStatus>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OrderStatus").append(')') }

  override fun fromJson(reader: JsonReader): OrderStatus {
    var orderId: String? = null
    var status: String? = null
    // Each set bit asks the constructor to use the default for that parameter, so -1 starts with
    // every default requested.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
              "orderId", reader)
        }
        1 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          // Clearing bit 1 marks status as supplied, so the read value replaces the default. For
          // {"orderId":"A1"} the bit stays set and status becomes "".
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
    val localConstructor: Constructor<OrderStatus> = this.constructorRef ?:
        OrderStatus::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // A missing orderId fails here, only after the whole object has been consumed.
    return localConstructor.newInstance(
          orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
          status,
          mask0,
          null
        )
  }

  override fun toJson(writer: JsonWriter, value: OrderStatus?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
