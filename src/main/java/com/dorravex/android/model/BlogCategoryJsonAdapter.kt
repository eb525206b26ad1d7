/*
 * Reads and writes BlogCategory JSON with Moshi, using one String adapter for all five fields.
 * fromJson records in a bit mask which optional keys appeared and passes it to a cached
 * mask-taking constructor, so absent keys get their empty-string defaults. toJson writes all
 * fields back.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlogCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<BlogCategory>() {
    /**
     * These positions must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "createdAt",
            "updatedAt", "handle")

    /**
     * This adapter is non-null, and every field here is non-nullable, so a JSON null for any key
     * throws.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<BlogCategory>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BlogCategory").append(')')
    }

    override fun fromJson(reader: JsonReader): BlogCategory {
        var id: String? = null
        var name: String? = null
        var createdAt: String? = null
       var updatedAt: String? = null
        var handle: String? = null
        // Bits 1 to 4 cover name, createdAt, updatedAt and handle. Bit 0 for id is never cleared
        // because id has no default. Example: input with only id and handle ends at 0xffffffef, so
        // name, createdAt and updatedAt become empty strings.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    // A null is rejected here rather than mapped to the default; only an absent
                    // key yields the empty string.
                    mask = mask and 0xfffffffd.toInt()
                }
               2 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                            "createdAt", reader)
                   mask = mask and 0xfffffffb.toInt()
                }
               3 -> {
                    updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                            "updatedAt", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
               4 -> {
                    handle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("handle", "handle",
                            reader)
                   mask = mask and 0xffffffef.toInt()
                }
              -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
       // The parameters are five Strings, then the primitive int mask and the marker. The
       // constructor is cached in constructorRef after the first lookup.
       val localConstructor: Constructor<BlogCategory> = constructorRef ?:
                BlogCategory::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                  String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                   constructorRef = it
               }

        // A missing id throws before construction; the trailing null fills the marker slot.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                createdAt,
                updatedAt,
                handle,
                mask,
                null
        )
    }

    /**
     * Writes all five fields in declaration order; none of them can be null here.
     */
    override fun toJson(writer: JsonWriter, value: BlogCategory?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
       writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("updatedAt")
       stringAdapter.toJson(writer, value.updatedAt)
       writer.name("handle")
        stringAdapter.toJson(writer, value.handle)
        writer.endObject()
    }
}
