/*
 * Converts a Tag to and from a JSON object with four String properties, all handled by one shared
 * String adapter. fromJson matches names against a fixed option table, rejects explicit nulls and
 * clears a mask bit for each property present. It then calls Tag's Kotlin default-argument
 * constructor, found by reflection once and cached, so absent properties take their declared
 * defaults. toJson writes all four keys in a fixed order.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Tag>() {
    /**
     * Capacity 25 is the exact length: 21 prefix characters, 3 for Tag and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Tag").append(')')
    }

    /**
     * A key's position here is the index selectName returns, and index n corresponds to mask bit
     * n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseTitle", "value",
        "tagType", "relation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "baseTitle")

    @Volatile
    private var constructorRef: Constructor<Tag>? = null

    override fun fromJson(reader: JsonReader): Tag {
        var baseTitle: String? = null
        var value_: String? = null
        var tagType: String? = null
        var relation: String? = null
        // Unlike ProductJsonAdapter, every property here has a bit, bits 0 to 3. The input
        // {"value":"x","tagType":"y"} leaves 0xfffffff9, so baseTitle and relation take their
        // defaults while value and tagType use the strings read.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    baseTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseTitle", "baseTitle", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    tagType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagType", "tagType", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    relation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relation", "relation", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Tag> = this.constructorRef ?:
                Tag::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // None of the four properties is checked for presence; each absent one arrives as null
        // with its mask bit still set.
        return localConstructor.newInstance(
                /* baseTitle = */
                baseTitle,
                /* value_ = */
                value_,
                /* tagType = */
                tagType,
                /* relation = */
                relation,
                /* mask0 = */
                mask,
                /* declaredConstructorMarker = */
                null
        )
    }

    /**
     * A null Tag is refused unless the adapter is wrapped with nullSafe(). Every key is written,
     * so values that were defaulted on reading are serialized too.
     */
    override fun toJson(writer: JsonWriter, value: Tag?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseTitle")
        stringAdapter.toJson(writer, value.baseTitle)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("tagType")
        stringAdapter.toJson(writer, value.tagType)
        writer.name("relation")
        stringAdapter.toJson(writer, value.relation)
        writer.endObject()
    }
}
