/*
 * Converts ImageConfig to and from a JSON object with five keys. imageId and url must not be JSON
 * null, while altText, width and height may be. fromJson gives each key one mask bit, clears that
 * bit when the key is read, and passes the mask to the default-argument constructor so unread keys
 * take their defaults. toJson writes all five keys in declaration order. The constructor is looked
 * up once by reflection and cached.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageConfig>() {
    /**
     * Indices 0 to 4 follow this order, and each index is tied to one mask bit in fromJson: bit n
     * is cleared for index n.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("imageId", "url", "altText", "width", "height")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "altText")

    /**
     * javaObjectType gives the boxed Integer so that null can be held. The same adapter serves
     * both width and height.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "width")

    @Volatile
    private var constructorRef: Constructor<ImageConfig>? = null

    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("ImageConfig").append(')')
        }

    override fun fromJson(reader: JsonReader): ImageConfig {
        var imageId: String? = null
        var url: String? = null
        var altText: String? = null
        var width: Int? = null
        var height: Int? = null
        // Example: {"imageId":"a","url":"u"} clears bits 0 and 1, leaving 0xFFFFFFFC. Bits 2 to 4
        // stay set, so altText, width and height take their defaults.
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
                    imageId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("imageId", "imageId", reader)
                    mask = mask and 0xfffffffeL.toInt()
                }
                1 -> {
                    url =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = mask and 0xfffffffdL.toInt()
                }
                2 -> {
                    altText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffbL.toInt()
                }
                3 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7L.toInt()
                }
                4 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffefL.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST", "RETURN_NOT_NULL")
        val localConstructor: Constructor<ImageConfig> =
            this.constructorRef ?:
                ImageConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(
            imageId,
            url,
            altText,
            width,
            height,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ImageConfig?,
    ) {
        // Wrapping with nullSafe keeps null from reaching this point.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageId")
        stringAdapter.toJson(writer, value.imageId)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("altText")
        nullableStringAdapter.toJson(writer, value.altText)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.endObject()
    }
}
