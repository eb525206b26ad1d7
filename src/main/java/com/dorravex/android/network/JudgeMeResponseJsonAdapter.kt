/*
 * Converts JudgeMeResponse to and from JSON with Moshi. fromJson reads the fields in any order,
 * skips unknown names, and records in a bit mask which of the three fields were present. The
 * cached default-argument constructor then fills in the absent fields with their declared
 * defaults. toJson writes all three fields in a fixed order through per-type adapters that are
 * resolved once, when the adapter is constructed.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JudgeMeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JudgeMeResponse>() {
    /**
     * The index order here matches the when branches in fromJson: 0 is averageRating, 1 is
     * totalReviews and 2 is reviews. selectName returns -1 for any other name.
     */
    private val options = JsonReader.Options.of(
                "averageRating", 
                "totalReviews", 
                "reviews"
            )
    private val doubleAdapter = moshi.adapter<Double>(
                Double::class.javaPrimitiveType!!, 
                emptySet(), 
                "averageRating"
            )
    private val nullableIntAdapter = moshi.adapter<Int?>(
                Int::class.javaObjectType, 
                emptySet(), 
                "totalReviews"
            )
    private val listOfJudgeMeReviewAdapter = moshi.adapter<List<JudgeMeReview>>(
                Types.newParameterizedType(
                    List::class.java, 
                    JudgeMeReview::class.java),
                emptySet(), 
                "reviews"
            )

    /**
     * Resolved on the first fromJson call and reused afterwards. Concurrent first calls may each
     * look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<JudgeMeResponse>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("JudgeMeResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): JudgeMeResponse {
        var averageRating = 0.0
        var totalReviews: Int? = null
        var reviews: List<JudgeMeReview>? = null
        // All bits set means every field uses its default, and reading a field clears its bit (bit
        // 0 averageRating, bit 1 totalReviews, bit 2 reviews). JSON with only reviews leaves the
        // mask at 0xfffffffb, so averageRating becomes 0.0 and totalReviews becomes null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                    0 -> {
                        averageRating = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "averageRating", 
                                    "averageRating", 
                                    reader)
                        mask = mask and 0xfffffffe.toInt()
                    }
                    1 -> {
                        // An explicit null is accepted here and still clears the bit.
                        // averageRating and reviews throw on null instead.
                        totalReviews = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0xfffffffd.toInt()
                    }
                    2 -> {
                        reviews = listOfJudgeMeReviewAdapter.fromJson(reader)
                        if (reviews == null) {
                            throw Util.unexpectedNull(
                                        "reviews", 
                                        "reviews", 
                                        reader)
                        }
                        mask = mask and 0xfffffffb.toInt()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
        }
        reader.endObject()
        // Kotlin's defaults constructor takes the three values, the mask and a marker. reviews can
        // be null here only when its bit is still set, so the default empty list replaces it.
        val localConstructor: Constructor<JudgeMeResponse> = this.constructorRef ?: JudgeMeResponse::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType, Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(averageRating, totalReviews,
                    reviews, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: JudgeMeResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("averageRating")
        doubleAdapter.toJson(writer, value.averageRating)
        writer.name("totalReviews")
        nullableIntAdapter.toJson(writer, value.totalReviews)
        writer.name("reviews")
        listOfJudgeMeReviewAdapter.toJson(writer, value.reviews)
        writer.endObject()
    }
}
