/*
 * Converts ProductBasketItem to and from a JSON object with the keys product, variationId and
 * quantity. Each value is handed to an adapter that Moshi supplies for its type. Reading collects
 * the three fields as nullable locals and builds the item only after the object closes. Writing
 * emits the keys in the same order.
 */
package com.dorravex.android.ui.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.android.model.Product

class ProductBasketItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductBasketItem>() {
    /**
     * The order here matters: selectName returns an index into this list, so branches 0, 1 and 2
     * in fromJson stand for product, variationId and quantity.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product",
            "variationId",
            "quantity")

    private val productAdapter: JsonAdapter<Product> = moshi.adapter(Product::class.java,
            emptySet(), "product")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "variationId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "quantity")

    override fun toString(): String {
        // The capacity 39 is the exact output length: 21 characters for the prefix, 17 for the
        // class name and 1 for the closing parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("ProductBasketItem").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ProductBasketItem {
        // These locals start as null so that a missing key can be told apart from one that is
        // present.
        var product: Product? = null
        var variationId: String? = null
        var quantity: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. An explicit JSON
            // null fails right away with unexpectedNull.
            when (reader.selectName(options)) {
                0 -> product = productAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("product", "product", reader)
                1 -> variationId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("variationId", "variationId", reader)
                2 -> quantity = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("quantity", "quantity", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here with missingProperty, after the whole object has
        // been consumed.
        return ProductBasketItem(
            product = product ?: throw Util.missingProperty("product", "product", reader),
            variationId = variationId ?: throw Util.missingProperty("variationId", "variationId",
                    reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductBasketItem?) {
        // Null items are rejected; callers must wrap the adapter with nullSafe to write them.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        productAdapter.toJson(writer, value.product)
        writer.name("variationId")
        stringAdapter.toJson(writer, value.variationId)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }
}
