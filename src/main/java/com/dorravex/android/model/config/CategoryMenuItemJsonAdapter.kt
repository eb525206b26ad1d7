/*
 * Converts between JSON objects and CategoryMenuItem, reading six string keys and writing them
 * back. fromJson fills local variables and records which optional keys it saw in a bit mask. It
 * then builds the object through a reflected constructor that takes the mask, and caches that
 * constructor in constructorRef after the first lookup. toJson writes every property in a fixed
 * order under its JSON key, with parentId under "parentID".
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryMenuItemJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryMenuItem>() {

    /**
     * The order of these names fixes the indices that selectName returns, so the when branches in
     * fromJson must follow it.
     */
    private val options = JsonReader.Options.of(
        "id",
        "parentID",
        "title",
        "handle",
        "image",
        "type"
    )
    /**
     * One String adapter serves all six keys; it yields null for a JSON null, which each branch
     * turns into an error.
     */
    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Volatile so a constructor found on one thread is seen by others; concurrent first calls may
     * each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryMenuItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CategoryMenuItem)"

    override fun fromJson(reader: JsonReader): CategoryMenuItem {
        var id: String? = null
        var parentId: String? = null
        var title: String? = null
        var handle: String? = null
        var image: String? = null
        var type: String? = null
        // Starts with all bits set, and each optional key clears its own bit (parentID bit 1 up to
        // type bit 5), so bits left set mark absent keys. With only id and title present, the mask
        // ends as 0xFFFFFFFB.
        var mask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // id clears no mask bit: it has no default, and its absence is caught when the
                    // constructor is called.
                    id = (stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader))
                }

                1 -> {
                    // A key present with a JSON null fails here rather than falling back to a
                    // default; a repeated key keeps its last value.
                    parentId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("parentId", "parentID", reader)
                    mask = (mask and 0xFFFFFFFD.toInt())
                }

                2 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = (mask and 0xFFFFFFFB.toInt())
                }

                3 -> {
                    handle = (stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("handle", "handle", reader))
                    mask = (mask and 0xFFFFFFF7.toInt())
                }

                4 -> {
                    image = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)
                    mask = (mask and 0xFFFFFFEF.toInt())
                }

                5 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = (mask and 0xFFFFFFDF.toInt())
                }
            }
        }
        reader.endObject()
        // Defaults for absent properties are applied by the synthetic constructor using the mask
        val localConstructor: Constructor<CategoryMenuItem> = this.constructorRef
            ?: CategoryMenuItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter; absent optional values go in as null with
        // their mask bit still set.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            parentId,
            title,
            handle,
            image,
            type,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryMenuItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("parentID")
        this.stringAdapter.toJson(writer, value.parentId)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("handle")
        this.stringAdapter.toJson(writer, value.handle)
        writer.name("image")
        this.stringAdapter.toJson(writer, value.image)
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
