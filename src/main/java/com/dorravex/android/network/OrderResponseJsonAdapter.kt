/*
 * Converts OrderResponse to and from JSON, using one adapter per property type: strings, a list of
 * Product, and a primitive boolean. fromJson records in a bit mask which of the six members were
 * present. It then builds the object through OrderResponse's defaults-aware constructor, so absent
 * members take their declared defaults. That constructor is found by reflection on first use and
 * cached for later calls. toJson writes all six members in declaration order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.dorravex.android.model.Product
import java.lang.reflect.Constructor

class OrderResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<OrderResponse>() {

  /**
   * A name's position in this list is its selectName index, and index n clears mask bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "status", "webUrl",
          "total", "products", "isVennOrder")

  private val stringAdapter: JsonAdapter<String> =
          moshi.adapter(String::class.java, emptySet(), "createdAt")

  private val listOfProductAdapter: JsonAdapter<List<Product>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java),
                  emptySet(), "products")

  private val booleanAdapter: JsonAdapter<Boolean> =
          moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isVennOrder")

  @Volatile
  private var constructorRef: Constructor<OrderResponse>? = null

  override fun toString(): String {
    return buildString(capacity = 35) {
      append("GeneratedJsonAdapter(").append("OrderResponse").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): OrderResponse {
    var createdAt: String? = null
    var status: String? = null
    var webUrl: String? = null
    var total: String? = null
    var products: List<Product>? = null
    var isVennOrder: Boolean = false
    // All bits start set, meaning every parameter takes its default, and reading a member clears
    // its bit. For example, with only status and total present, -1 and ~0x02 gives -3, then and
    // ~0x08 gives -11, so the other four fields keep their defaults.
    var mask4: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          createdAt =
                  stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                          "createdAt", reader)
          mask4 = mask4 and 0x01.inv()
        }
        1 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                  reader)
          mask4 = mask4 and 0x02.inv()
        }
        2 -> {
          webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl", "webUrl",
                  reader)
          mask4 = mask4 and 0x04.inv()
        }
        3 -> {
          total = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
                  reader)
          mask4 = mask4 and 0x08.inv()
        }
        4 -> {
          // A null list throws instead of falling back to the empty-list default, because defaults
          // apply only to members absent from the object.
          products = listOfProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
                  "products", reader)
          mask4 = mask4 and 0x10.inv()
        }
        5 -> {
          isVennOrder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVennOrder",
                  "isVennOrder", reader)
          mask4 = mask4 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading the volatile field once into a local means a race between threads can only repeat
    // the same reflective lookup.
    val localConstructor: Constructor<OrderResponse>? = constructorRef
    return if (localConstructor == null) {
      // After the six properties, this signature takes the Int mask and a marker parameter. Nulls
      // passed for unread fields are replaced by defaults because their mask bits are still set.
      val constructorRef = OrderResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, List::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      constructorRef
    } else {
      localConstructor
    }.newInstance(createdAt, status, webUrl, total, products, isVennOrder, mask4, null)
  }

  override fun toJson(writer: JsonWriter, value: OrderResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("createdAt")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("webUrl")
    stringAdapter.toJson(writer, value.webUrl)
    writer.name("total")
    stringAdapter.toJson(writer, value.total)
    writer.name("products")
    listOfProductAdapter.toJson(writer, value.products)
    writer.name("isVennOrder")
    booleanAdapter.toJson(writer, value.isVennOrder)
    writer.endObject()
  }
}
