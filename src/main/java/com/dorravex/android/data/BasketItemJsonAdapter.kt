/*
 * Reads and writes BasketItem as a three-key JSON object through Moshi. fromJson collects each
 * known field into a nullable local and skips unknown keys. It builds the item only after the
 * object ends, so key order doesn't matter. toJson always writes the fields in the same fixed
 * order.
 */
package com.dorravex.android.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [BasketItem].
 */
class BasketItemJsonAdapter(moshi: Moshi): JsonAdapter<BasketItem>() {
    /**
     * Index order here must match the when branches in fromJson: 0 productId, 1 variationId, 2
     * quantity.
     */
    private val options = JsonReader.Options.of(
        "productId",
        "variationId",
        "quantity")

    /**
     * One string adapter serves both ID fields.
     */
    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "productId")

    private val intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "quantity")

    override fun toString(): String = "GeneratedJsonAdapter(BasketItem)"

    override fun fromJson(reader: JsonReader): BasketItem {
        var productId: String? = null
        var variationId: String? = null
        var quantity: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a field throws at once; a repeated key overwrites the earlier
                // value.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                1 -> variationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variationId", "variationId", reader)
                2 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the unknown key and its whole value, even a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws missingProperty, e.g. {"productId":"a","quantity":1}
        // fails on variationId.
        return BasketItem(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            variationId = variationId ?: throw Util.missingProperty("variationId", "variationId", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BasketItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("variationId")
        stringAdapter.toJson(writer, value.variationId)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }
}
