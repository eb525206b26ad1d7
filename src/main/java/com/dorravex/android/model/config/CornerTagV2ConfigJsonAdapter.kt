/*
 * Converts CornerTagV2Config to and from a JSON object with the nullable string keys "tag" and
 * "imageUrl". fromJson reads the values into locals and records in a bitmask which keys appeared.
 * It then builds the object through the Kotlin default-argument constructor, so absent keys take
 * the class's declared defaults. toJson writes both keys back. The constructor is found by
 * reflection on first use and cached in constructorRef.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CornerTagV2ConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CornerTagV2Config>() {
    /**
     * The order of these names sets the selectName results, 0 for "tag" and 1 for "imageUrl",
     * which the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag", "imageUrl")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tag")

    @Volatile
    private var constructorRef: Constructor<CornerTagV2Config>? = null

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("CornerTagV2Config").append(')')
        }

    override fun fromJson(reader: JsonReader): CornerTagV2Config {
        var tagV2: String? = null
        var imageUrl: String? = null
        // All bits start set, and reading a key clears its bit. Bits still set tell the
        // constructor to use the default for that parameter. With only "tag" present the mask ends
        // as 0xFFFFFFFE, so imageUrl takes its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is stored as null and still clears the bit, so it does
                    // not fall back to the default.
                    tagV2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffeL.toInt()
                }
                1 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffdL.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST", "RETURN_NOT_NULL")
        val localConstructor: Constructor<CornerTagV2Config> =
            this.constructorRef ?:
                CornerTagV2Config::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(
            tagV2,
            imageUrl,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CornerTagV2Config?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value.tag)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
