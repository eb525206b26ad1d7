/*
 * Converts CheckoutSummary objects to and from JSON objects with six fixed keys. One BigDecimal
 * adapter serves the three amounts, one Boolean adapter serves the two tax flags, and a List
 * adapter handles the shipping rates. Reading fills nullable locals in any key order and calls the
 * constructor directly, since no field has a default, and writing emits every key in a fixed
 * order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class CheckoutSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutSummary>() {
  /**
   * Index order must match the when branches in fromJson; keys are matched exactly as spelled
   * here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "subtotal",
      "shipingRates", "taxesIncluded", "taxTotal", "taxExempt")

  /**
   * moshi.adapter resolves these when this adapter is built, so a type the Moshi instance cannot
   * handle fails at construction, not while parsing.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "total")

  /**
   * Types.newParameterizedType keeps the ShippingRate element type, which List::class.java alone
   * would lose to erasure.
   */
  private val listOfShippingRateAdapter: JsonAdapter<List<ShippingRate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShippingRate::class.java),
      emptySet(), "shipingRates")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "taxesIncluded")

  /**
   * 37 is the exact length: 21 for the prefix, 15 for the class name, 1 for the parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CheckoutSummary").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckoutSummary {
    var total: BigDecimal? = null
    var subtotal: BigDecimal? = null
    var shipingRates: List<ShippingRate>? = null
    // Booleans are held as nullable so an absent key can be told apart from false.
    var taxesIncluded: Boolean? = null
    var taxTotal: BigDecimal? = null
    var taxExempt: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped with their values; a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> total = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
            "total", reader)

        1 -> subtotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtotal",
            "subtotal", reader)

        2 -> shipingRates = listOfShippingRateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("shipingRates", "shipingRates", reader)

        3 -> taxesIncluded = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("taxesIncluded", "taxesIncluded", reader)

        4 -> taxTotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxTotal",
            "taxTotal", reader)

        5 -> taxExempt = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxExempt",
            "taxExempt", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here, after the whole object has been read.
    return CheckoutSummary(
        total = total ?: throw Util.missingProperty("total", "total", reader),
        subtotal = subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
        shipingRates = shipingRates ?: throw Util.missingProperty("shipingRates", "shipingRates",
            reader),
        taxesIncluded = taxesIncluded ?: throw Util.missingProperty("taxesIncluded",
            "taxesIncluded", reader),
        taxTotal = taxTotal ?: throw Util.missingProperty("taxTotal", "taxTotal", reader),
        taxExempt = taxExempt ?: throw Util.missingProperty("taxExempt", "taxExempt", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckoutSummary?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    bigDecimalAdapter.toJson(writer, value.total)
    writer.name("subtotal")
    bigDecimalAdapter.toJson(writer, value.subtotal)
    writer.name("shipingRates")
    listOfShippingRateAdapter.toJson(writer, value.shipingRates)
    writer.name("taxesIncluded")
    booleanAdapter.toJson(writer, value.taxesIncluded)
    writer.name("taxTotal")
    bigDecimalAdapter.toJson(writer, value.taxTotal)
    writer.name("taxExempt")
    booleanAdapter.toJson(writer, value.taxExempt)
    writer.endObject()
  }
}
