/*
 * Converts JSON objects to ShoppableInstagramPostLink and back, using a presence mask. fromJson
 * clears a bit for each key it sees, and the synthetic defaults constructor fills in defaults for
 * bits left set. The Boolean and Double fields reject JSON null with a named error. toJson writes
 * all eight keys in declaration order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppableInstagramPostLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppableInstagramPostLink>() {
  /**
   * The position in this list is the selectName result and also the mask bit number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "productHandle",
      "productImageUrl", "productPrice", "productName", "preCalculatedPercentage", "x", "y")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "preCalculatedPercentage")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "x")

  /**
   * Filled on the first fromJson call and reused afterwards; volatile makes that write visible to
   * other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ShoppableInstagramPostLink>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ShoppableInstagramPostLink").append(')')
  }


  override fun fromJson(reader: JsonReader): ShoppableInstagramPostLink? {
    var productId: String? = null
    var productHandle: String? = null
    var productImageUrl: String? = null
    var productPrice: String? = null
    var productName: String? = null
    // These primitive starting values are placeholders: when the key is absent, its bit stays set
    // and the constructor's default replaces the value.
    var preCalculatedPercentage: Boolean = false
    var x: Double = 0.0
    var y: Double = 0.0
    // For example, JSON holding only productImageUrl, x and y clears 0x40 and 0x80, giving
    // 0xffffff3f. productId, productHandle, productPrice, productName and preCalculatedPercentage
    // then take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // productId
          productId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // productHandle
          productHandle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // No bit is cleared because this parameter has no default; the constructor ignores its
        // bit, and an absent key leaves productImageUrl null.
        2 -> {
          // productImageUrl
          productImageUrl = nullableStringAdapter.fromJson(reader)
        }
        // Bit numbers follow parameter position, so productPrice clears bit 3 even though index 2
        // cleared none.
        3 -> {
          // productPrice
          productPrice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // productName
          productName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        // A JSON null for this non-null Boolean raises an error naming the field instead of
        // falling back to false.
        5 -> {
          // preCalculatedPercentage
          preCalculatedPercentage = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("preCalculatedPercentage",
              "preCalculatedPercentage", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        // x and y likewise reject null but default to 0.0 when their keys are absent.
        6 -> {
          // x
          x = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // y
          y = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ShoppableInstagramPostLink> =
        this.constructorRef ?:
            ShoppableInstagramPostLink::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // The order must match the ten-parameter signature looked up above: eight fields, then the
    // mask, then a null marker.
    return localConstructor.newInstance(
        productId,
        productHandle,
        productImageUrl,
        productPrice,
        productName,
        preCalculatedPercentage,
        x,
        y,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value: ShoppableInstagramPostLink?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output does not depend on which keys were present when the object was parsed.
    writer.beginObject()
    writer.name("productId")
    nullableStringAdapter.toJson(writer, value.productId)
    writer.name("productHandle")
    nullableStringAdapter.toJson(writer, value.productHandle)
    writer.name("productImageUrl")
    nullableStringAdapter.toJson(writer, value.productImageUrl)
    writer.name("productPrice")
    nullableStringAdapter.toJson(writer, value.productPrice)
    writer.name("productName")
    nullableStringAdapter.toJson(writer, value.productName)
    writer.name("preCalculatedPercentage")
    booleanAdapter.toJson(writer, value.preCalculatedPercentage)
    writer.name("x")
    doubleAdapter.toJson(writer, value.x)
    writer.name("y")
    doubleAdapter.toJson(writer, value.y)
    writer.endObject()
  }
}
