/*
 * Converts CheckoutSummaryRequest to and from a JSON object with the keys basket and
 * shippingAddress. Each key is handled by a child adapter taken from the Moshi instance at
 * construction: the list adapter for basket and the Address adapter for shippingAddress. Reading
 * collects both values into locals and builds the request only after the whole object has been
 * consumed. Both keys are required, and neither may be null.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.dorravex.android.model.Address

class CheckoutSummaryRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutSummaryRequest>() {
  /**
   * The key order fixes what selectName returns: 0 for basket, 1 for shippingAddress, and -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("basket", "shippingAddress")

  private val listOfCheckoutRequestBasketItemAdapter:
      JsonAdapter<List<CheckoutRequestBasketItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CheckoutRequestBasketItem::class.java), emptySet(), "basket")

  private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(),
      "shippingAddress")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CheckoutSummaryRequest").append(')') }

  override fun fromJson(reader: JsonReader): CheckoutSummaryRequest {
    var basket: List<CheckoutRequestBasketItem>? = null
    var shippingAddress: Address? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and an explicit JSON null fails here
        // instead of at the end.
        0 -> basket = listOfCheckoutRequestBasketItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basket", "basket", reader)
        1 -> shippingAddress = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingAddress", "shippingAddress", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is still null at this point, so it raises a missing-property
    // error.
    return CheckoutSummaryRequest(
        basket = basket ?: throw Util.missingProperty("basket", "basket", reader),
        shippingAddress = shippingAddress ?: throw Util.missingProperty("shippingAddress", "shippingAddress", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckoutSummaryRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("basket")
    listOfCheckoutRequestBasketItemAdapter.toJson(writer, value.basket)
    writer.name("shippingAddress")
    addressAdapter.toJson(writer, value.shippingAddress)
    writer.endObject()
  }
}
