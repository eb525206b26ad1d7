/*
 * Reads and writes a LegacyBasketItem as a JSON object with the keys product, variationIndex and
 * quantity. The adapters for Product and Int are fetched once from the Moshi instance given to the
 * constructor and reused on every call. Reading matches each key against a prepared option list
 * and builds the item only after the object closes. Writing always emits all three keys in that
 * same order.
 */
package com.dorravex.android.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.android.model.Product

class LegacyBasketItemJsonAdapter(moshi: Moshi) : JsonAdapter<LegacyBasketItem>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product",
  "variationIndex", "quantity")

    private val productAdapter: JsonAdapter<Product> = moshi.adapter(Product::class.java,
  emptySet(), "product")

    /**
     * One adapter serves both integer fields, variationIndex and quantity, when reading and when
     * writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
  "variationIndex")

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("LegacyBasketItem").append(')')
        }
    }

    /**
     * A key given twice keeps its last value. An explicit JSON null fails at once, but an absent
     * key fails only after endObject, so {"product":{...},"quantity":2} throws for the missing
     * variationIndex.
     */
    override fun fromJson(reader: JsonReader): LegacyBasketItem {
        var product: Product? = null
        var variationIndex: Int? = null
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product", reader)
                1 -> variationIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variationIndex", "variationIndex", reader)
                2 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing properties are checked here rather than inside the loop, because a key may
        // appear anywhere in the object.
        return LegacyBasketItem(
            product = product ?: throw Util.missingProperty("product", "product", reader),
            variationIndex = variationIndex ?: throw Util.missingProperty("variationIndex", "variationIndex", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: LegacyBasketItem?) {
        if (`value` == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        productAdapter.toJson(writer, `value`.product)
        writer.name("variationIndex")
        intAdapter.toJson(writer, `value`.variationIndex)
        writer.name("quantity")
        intAdapter.toJson(writer, `value`.quantity)
        writer.endObject()
    }
}
