/*
 * Converts HomepageImagePreferences to and from a JSON object with the non-null keys "altText"
 * (string) and "index" (int). fromJson clears one mask bit for each key it reads. It then calls
 * the default-argument constructor, so missing keys take the class defaults. toJson always writes
 * both keys. The reflective constructor lookup happens once and is kept in constructorRef.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomepageImagePreferencesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomepageImagePreferences>() {
    private val options: JsonReader.Options = JsonReader.Options.of("altText", "index")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "altText")

    /**
     * javaPrimitiveType requests the primitive int adapter, and that adapter does not accept a
     * JSON null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "index")

    @Volatile
    private var constructorRef: Constructor<HomepageImagePreferences>? = null

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("HomepageImagePreferences").append(')')
        }

    override fun fromJson(reader: JsonReader): HomepageImagePreferences {
        var altText: String? = null
        // The 0 here reaches the constructor only with its mask bit still set, so the
        // constructor's own default replaces it when "index" is absent.
        var index: Int = 0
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
                    altText =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("altText", "altText", reader)
                    mask = mask and 0xfffffffeL.toInt()
                }
                1 -> {
                    index =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("index", "index", reader)
                    mask = mask and 0xfffffffdL.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST", "RETURN_NOT_NULL")
        val localConstructor: Constructor<HomepageImagePreferences> =
            this.constructorRef ?:
                HomepageImagePreferences::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(
            altText,
            index,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: HomepageImagePreferences?,
    ) {
        // Null is rejected here; wrapping with nullSafe handles null before this method is
        // reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("altText")
        stringAdapter.toJson(writer, value.altText)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.endObject()
    }
}
