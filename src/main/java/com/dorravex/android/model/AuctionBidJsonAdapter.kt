/*
 * Converts AuctionBid to and from JSON objects with Moshi. fromJson matches each key against a
 * fixed name table and reads values through per-type delegate adapters. It records in a bit mask
 * which optional keys appeared. It then builds the bid through a constructor that takes that mask,
 * so absent fields get their declared defaults. toJson writes all eight fields in declaration
 * order.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuctionBidJsonAdapter(moshi: Moshi) : JsonAdapter<AuctionBid>() {
    /**
     * The position of each name is the selectName result handled in fromJson, so reordering this
     * list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt", "customerEmail",
            "customerId", "productId", "bidAmount", "bidQuantity", "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "id")

    /**
     * Used for productId and bidAmount; a JSON null read through it is rejected in fromJson rather
     * than stored.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "productId")

    /**
     * Requested as the boxed Integer type so that bidQuantity can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "bidQuantity")

    /**
     * Filled on the first fromJson call and reused after that; concurrent first calls may each
     * look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<AuctionBid>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AuctionBid").append(')')
    }

    override fun fromJson(reader: JsonReader): AuctionBid {
        var id: String? = null
       var createdAt: String? = null
        var customerEmail: String? = null
        var customerId: String? = null
        var productId: String? = null
       var bidAmount: String? = null
        var bidQuantity: Int? = null
         var status: String? = null
       // Starts with all bits set, and bit n stands for constructor parameter n; clearing a bit
       // marks that the value came from JSON, while a set bit makes the constructor use that
       // parameter's default. Example: input with only productId, bidAmount and status clears just
       // bit 7, leaving 0xffffff7f, so id, createdAt, customerEmail, customerId and bidQuantity
       // fall back to null.
       var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> {
                    // id
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // createdAt
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // customerEmail
                    customerEmail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // customerId
                   customerId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                 // productId has no default, so bit 4 is never cleared. A present null fails here,
                 // while an absent key fails later at construction.
                 productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                            "productId", reader)
                }
               5 -> {
                    bidAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bidAmount",
                            "bidAmount", reader)
                }
               6 ->{
                   bidQuantity = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
               }
                7 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
               -1 -> {
                    // Names outside the table yield -1; skipping both the name and its value keeps
                    // the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameters are the eight properties, then the int mask and a marker argument. The
        // mask slot uses the primitive int type, while bidQuantity uses boxed Integer to match its
        // nullable type.
        val localConstructor: Constructor<AuctionBid> = constructorRef ?:
                AuctionBid::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }

        // The missing-property checks run while the argument list is built, so a bid without
        // productId or bidAmount throws before any instance exists; the trailing null fills the
        // marker slot.
        return localConstructor.newInstance(
                id, createdAt, customerEmail, customerId,
                productId ?: throw Util.missingProperty("productId", "productId", reader),
                bidAmount ?: throw Util.missingProperty("bidAmount", "bidAmount", reader),
               bidQuantity, status, mask,
                null)
    }

    /**
     * Every field is written, even when null; whether null-valued names appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: AuctionBid?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("createdAt")
       nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("customerEmail")
        nullableStringAdapter.toJson(writer, value.customerEmail)
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, value.customerId)
       writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("bidAmount")
        stringAdapter.toJson(writer, value.bidAmount)
        writer.name("bidQuantity")
        nullableIntAdapter.toJson(writer, value.bidQuantity)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
