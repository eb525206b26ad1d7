/*
 * Converts CheckoutRequestBasketItem to and from a five-key JSON object, using int, string and
 * double adapters taken from the Moshi instance. fromJson keeps each value in a nullable local
 * variable, so keys may arrive in any order, and it builds the item only after the whole object is
 * read. toJson writes quantity, variationId, price, title and productId in that order. The options
 * list, the when indices and the written names must be kept matching.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutRequestBasketItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckoutRequestBasketItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "quantity",
        "variationId",
        "price",
        "title",
        "productId",
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "quantity")

    /**
     * One instance serves variationId, title and productId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "variationId")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "price")

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutRequestBasketItem)"

    override fun fromJson(reader: JsonReader): CheckoutRequestBasketItem {
        // These variables start as null to mean the key has not been seen yet, and quantity and
        // price are boxed so that null can mean absent even though 0 is a valid value.
        var quantity: Int? = null
        var variationId: String? = null
        var price: Double? = null
        var title: String? = null
        var productId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null, as in {"quantity":null}, throws unexpectedNull here instead of
                // falling back to 0.
                0 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "quantity",
                    "quantity",
                    reader,
                )
                1 -> variationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "variationId",
                    "variationId",
                    reader,
                )
                2 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "price",
                    "price",
                    reader,
                )
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader,
                )
                4 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productId",
                    "productId",
                    reader,
                )
                -1 -> {
                    // Keys outside options, such as "sku", are dropped along with their values so
                    // parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are reported in constructor-argument order, so an object that lacks both
        // price and title fails on price.
        return CheckoutRequestBasketItem(
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            variationId = variationId ?: throw Util.missingProperty("variationId", "variationId", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutRequestBasketItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("variationId")
        stringAdapter.toJson(writer, value.variationId)
        writer.name("price")
        // price is written as a JSON number through the double adapter, so 9.5 goes out as 9.5 and
        // not as a string.
        doubleAdapter.toJson(writer, value.price)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.endObject()
    }
}
