/*
 * Converts a ShippingRate to and from a JSON object with five members, all of them required and
 * non-null. Reading matches each member name against a prebuilt options table and decodes strings
 * and decimal amounts through adapters taken from the Moshi instance. The object is built only
 * after the closing brace has been read. Writing emits the same five names in a fixed order. Both
 * nested adapters are fetched once, at construction, and every call reuses them.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class ShippingRateJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingRate>() {

  /**
   * selectName returns a position in this list, and the when branches below depend on that order:
   * "price" is 2 and "checkoutTotal" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "price",
      "checkoutSubtotal", "checkoutTotal")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * price, checkoutSubtotal and checkoutTotal share this adapter, so all three amounts are decoded
   * and written the same way.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "price")

  override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("ShippingRate").append(')') }

  override fun fromJson(reader: JsonReader): ShippingRate {
    // Each local stays null until its member is read, and a repeated member overwrites the earlier
    // value.
    var id: String? = null
    var title: String? = null
    var price: BigDecimal? = null
    var checkoutSubtotal: BigDecimal? = null
    var checkoutTotal: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // A member that is present but set to JSON null fails here at once, before the rest of
          // the object is read.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        2 -> {
          price = bigDecimalAdapter.fromJson(reader)
          if (price == null) {
            throw Util.unexpectedNull("price", "price", reader)
          }
        }
        3 -> {
          checkoutSubtotal = bigDecimalAdapter.fromJson(reader)
          if (checkoutSubtotal == null) {
            throw Util.unexpectedNull("checkoutSubtotal", "checkoutSubtotal", reader)
          }
        }
        4 -> {
          checkoutTotal = bigDecimalAdapter.fromJson(reader)
          if (checkoutTotal == null) {
            throw Util.unexpectedNull("checkoutTotal", "checkoutTotal", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next member, so extra
          // fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing members are reported only after the whole object is consumed, and in this order: an
    // object lacking both title and price reports title.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    if (price == null) {
      throw Util.missingProperty("price", "price", reader)
    }
    if (checkoutSubtotal == null) {
      throw Util.missingProperty("checkoutSubtotal", "checkoutSubtotal", reader)
    }
    if (checkoutTotal == null) {
      throw Util.missingProperty("checkoutTotal", "checkoutTotal", reader)
    }
    return ShippingRate(
        id = id,
        title = title,
        price = price,
        checkoutSubtotal = checkoutSubtotal,
        checkoutTotal = checkoutTotal
    )
  }

  override fun toJson(writer: JsonWriter, value: ShippingRate?) {
    if (value == null) {
      // A null input is rejected rather than written as JSON null; a nullSafe wrapper handles that
      // case before this method is called.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("price")
    bigDecimalAdapter.toJson(writer, value.price)
    writer.name("checkoutSubtotal")
    bigDecimalAdapter.toJson(writer, value.checkoutSubtotal)
    writer.name("checkoutTotal")
    bigDecimalAdapter.toJson(writer, value.checkoutTotal)
    writer.endObject()
  }
}
