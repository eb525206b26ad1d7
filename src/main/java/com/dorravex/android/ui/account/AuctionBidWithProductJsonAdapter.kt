/*
 * Reads and writes AuctionBidWithProduct as a JSON object with the keys auctionBid, product and
 * isHighestBid, handing each value to a Moshi adapter built once in the constructor. Reading
 * collects the fields and then calls the class's synthetic defaults constructor, so an absent
 * isHighestBid takes the class default.
 */
package com.dorravex.android.ui.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorravex.android.model.AuctionBid
import com.dorravex.android.model.Product

import java.lang.reflect.Constructor

class AuctionBidWithProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuctionBidWithProduct>() {
  /**
   * The order of names here fixes the indices 0, 1 and 2 that fromJson matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auctionBid", "product",
      "isHighestBid")

  private val auctionBidAdapter: JsonAdapter<AuctionBid> =
      moshi.adapter(AuctionBid::class.java, emptySet(), "auctionBid")

  private val nullableProductAdapter: JsonAdapter<Product?> =
      moshi.adapter(Product::class.java, emptySet(), "product")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isHighestBid")

  /**
   * Reflective constructor, looked up on the first decode and then reused.
   */
  @Volatile
  private var constructorRef: Constructor<AuctionBidWithProduct>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AuctionBidWithProduct").append(')')
  }

  override fun fromJson(reader: JsonReader): AuctionBidWithProduct {
    var auctionBid: AuctionBid? = null
    var product: Product? = null
    var isHighestBid: Boolean? = false

    // Bit 2 set in mask0 tells the constructor to use the default for isHighestBid. Reading the
    // key clears that bit, so -1 and not 4 gives -5.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          auctionBid = auctionBidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auctionBid",
              "auctionBid", reader)
        }
        1 -> product = nullableProductAdapter.fromJson(reader)
        2 -> {
          isHighestBid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHighestBid",
              "isHighestBid", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameters are the three fields, the default bitmask and the marker type that selects
    // the synthetic constructor.
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<AuctionBidWithProduct> =
        this.constructorRef ?:
        AuctionBidWithProduct::class.java.getDeclaredConstructor(AuctionBid::class.java,
        Product::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A missing auctionBid key throws here, and an explicit null was already rejected when it was
    // read. product may stay null.
    return localConstructor.newInstance(
        auctionBid ?: throw Util.missingProperty("auctionBid", "auctionBid", reader),
        product,
        isHighestBid,
        mask0,
        null
    )
  }

  /**
   * A null value throws. Keys are written in the same order as the options.
   */
  override fun toJson(writer: JsonWriter, value: AuctionBidWithProduct?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auctionBid")
    auctionBidAdapter.toJson(writer, value.auctionBid)
    writer.name("product")
    nullableProductAdapter.toJson(writer, value.product)
    writer.name("isHighestBid")
    booleanAdapter.toJson(writer, value.isHighestBid)
    writer.endObject()
  }
}
