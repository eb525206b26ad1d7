/*
 * Maps AuctionBidRequest to and from a JSON object with seven required keys. The options list
 * fixes each key's index, and the when branches in fromJson use those indexes to pick the typed
 * adapter that reads the value into a local nullable slot. After the object closes, each slot is
 * checked, so a missing key fails with the field's name rather than a null reaching the
 * constructor. toJson writes the keys back in the same fixed order, passing each value to the
 * matching adapter.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AuctionBidRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuctionBidRequest>() {
    /**
     * The order here must match the 0 to 6 branches in fromJson, because inserting a key shifts
     * every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productId",
        "productVariationId",
        "quantity",
        "bidAmount",
        "bidType",
        "intendedPaymentType",
        "basket",
    )

    /**
     * One String adapter is shared by all four text fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "quantity")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "bidAmount")

    /**
     * The type is built as List<CheckoutRequestBasketItem> so that Moshi resolves the adapter for
     * the basket items.
     */
    private val listOfCheckoutRequestBasketItemAdapter: JsonAdapter<List<CheckoutRequestBasketItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CheckoutRequestBasketItem::class.java),
            emptySet(),
            "basket",
        )

    /**
     * The capacity of 39 is 21 characters for the prefix, 17 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AuctionBidRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AuctionBidRequest {
        var productId: String? = null
        var productVariationId: String? = null
        var quantity: Int? = null
        var bidAmount: Double? = null
        var bidType: String? = null
        var intendedPaymentType: String? = null
        var basket: List<CheckoutRequestBasketItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                1 -> productVariationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productVariationId", "productVariationId", reader)
                2 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                3 -> bidAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bidAmount", "bidAmount", reader)
                4 -> bidType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bidType", "bidType", reader)
                5 -> intendedPaymentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intendedPaymentType", "intendedPaymentType", reader)
                // An empty basket array is accepted, and only a JSON null or a missing key is
                // rejected.
                6 -> basket = listOfCheckoutRequestBasketItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basket", "basket", reader)
                -1 -> {
                    // Unknown keys are dropped, name then value, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each slot is checked in declaration order, so when several keys are absent the error
        // names the first one, for example productId before basket.
        return AuctionBidRequest(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            productVariationId = productVariationId ?: throw Util.missingProperty("productVariationId", "productVariationId", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            bidAmount = bidAmount ?: throw Util.missingProperty("bidAmount", "bidAmount", reader),
            bidType = bidType ?: throw Util.missingProperty("bidType", "bidType", reader),
            intendedPaymentType = intendedPaymentType ?: throw Util.missingProperty("intendedPaymentType", "intendedPaymentType", reader),
            basket = basket ?: throw Util.missingProperty("basket", "basket", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AuctionBidRequest?) {
        // The parameter is nullable only to match JsonAdapter, and null input is rejected rather
        // than written as JSON null.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("productVariationId")
        stringAdapter.toJson(writer, value.productVariationId)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("bidAmount")
        doubleAdapter.toJson(writer, value.bidAmount)
        writer.name("bidType")
        stringAdapter.toJson(writer, value.bidType)
        writer.name("intendedPaymentType")
        stringAdapter.toJson(writer, value.intendedPaymentType)
        writer.name("basket")
        listOfCheckoutRequestBasketItemAdapter.toJson(writer, value.basket)
        writer.endObject()
    }
}
