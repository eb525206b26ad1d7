/*
 * Converts JudgeMeReview to and from JSON with Moshi. fromJson accepts the four fields in any
 * order, rejects an explicit null for each of them and skips unknown names. It tracks which fields
 * were present in a bit mask, which the cached defaults constructor uses to fill in the rest.
 * toJson always writes all four fields in a fixed order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JudgeMeReviewJsonAdapter(moshi: Moshi) : JsonAdapter<JudgeMeReview>() {
    private val options = JsonReader.Options.of(
                "rating", 
                "date", 
                "body", 
                "title"
            )
    private val intAdapter = moshi.adapter<Int>(
                Int::class.javaPrimitiveType!!, 
                emptySet(), 
                "rating"
            )
    /**
     * This one String adapter serves date, body and title alike.
     */
    private val stringAdapter = moshi.adapter<String>(
                String::class.java, 
                emptySet(), 
                "date"
            )

    /**
     * Looked up on the first fromJson call and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<JudgeMeReview>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("JudgeMeReview").append(')')
        }

    override fun fromJson(reader: JsonReader): JudgeMeReview {
        var rating = 0
        var date: String? = null
        var body: String? = null
        var title: String? = null
        // Bits 0 to 3 stand for rating, date, body and title, and a set bit means the default is
        // used. For {"rating":5,"title":"x"} the mask ends as 0xfffffff6, so date and body become
        // empty strings.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                    0 -> {
                        rating = intAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("rating", "rating", reader)
                        mask = mask and 0xfffffffe.toInt()
                    }
                    1 -> {
                        // An explicit null throws rather than falling back to the empty-string
                        // default. Only a missing key gets the default.
                        date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "date", 
                                    "date", 
                                    reader)
                        mask = mask and 0xfffffffd.toInt()
                    }
                    2 -> {
                        body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "body", 
                                    "body", 
                                    reader)
                        mask = mask and 0xfffffffb.toInt()
                    }
                    3 -> {
                        title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "title", 
                                    "title", 
                                    reader)
                        mask = mask and 0xfffffff7.toInt()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
        }
        reader.endObject()
        // The strings that are still null here are exactly those whose bit stayed set, so the
        // constructor replaces them with their defaults instead of storing null.
        val localConstructor: Constructor<JudgeMeReview> = this.constructorRef ?: JudgeMeReview::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(rating, date,
                    body, title, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: JudgeMeReview?) {
        // Passing null throws. The field names written match the options that fromJson reads, so
        // the output can be read back.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        intAdapter.toJson(writer, value.rating)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
