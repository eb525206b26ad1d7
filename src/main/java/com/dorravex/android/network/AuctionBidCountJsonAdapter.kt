/*
 * Converts AuctionBidCount to and from a JSON object with one required "count" key. fromJson
 * matches each key against the prepared options and reads the value through the int adapter. It
 * builds the object only after the whole JSON object has been consumed, and toJson writes the
 * single key back.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuctionBidCountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuctionBidCount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "count")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AuctionBidCount").append(')')
    }

    override fun fromJson(reader: JsonReader): AuctionBidCount {
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once with an error naming the key, and a repeated key
                // overwrites the earlier value.
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so it must be skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuctionBidCount(
            count = count ?: throw Util.missingProperty("count", "count", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AuctionBidCount?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }
}
