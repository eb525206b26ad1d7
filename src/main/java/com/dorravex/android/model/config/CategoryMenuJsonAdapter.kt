/*
 * Converts between JSON objects and CategoryMenu, whose three properties are each a list of
 * CategoryMenuItem. fromJson reads every list through one shared list adapter, which hands each
 * element to the item adapter Moshi supplies. It records present keys in a mask and builds the
 * object through a cached reflected constructor, so absent lists take their defaults. toJson
 * writes all three keys in a fixed order.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryMenuJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryMenu>() {

    /**
     * Indices 0 to 2 here match the when branches and mask bits 0 to 2 in fromJson.
     */
    private val options = JsonReader.Options.of("parents", "children", "subChildren")

    private val listOfCategoryMenuItemAdapter =
        moshi.adapter<List<CategoryMenuItem>>(
            Types.newParameterizedType(
                List::class.java,
                CategoryMenuItem::class.java
            ),
            emptySet(),
            "parents"
        )

    /**
     * Holds the constructor after its first lookup, so later parses skip the reflection search.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryMenu>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CategoryMenu)"

    override fun fromJson(reader: JsonReader): CategoryMenu {
        var parents: List<CategoryMenuItem>? = null
        var children: List<CategoryMenuItem>? = null
        var subChildren: List<CategoryMenuItem>? = null
        // All three keys are optional, and each clears its bit when read. If only "children"
        // appears, the mask becomes 0xFFFFFFFD, leaving bits 0 and 2 set, so parents and
        // subChildren get defaults.
        var mask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null list fails here; only an absent key falls back to the
                    // default.
                    parents = listOfCategoryMenuItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("parents", "parents", reader)
                    mask = (mask and 0xFFFFFFFE.toInt())
                }

                1 -> {
                    children = listOfCategoryMenuItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("children", "children", reader)
                    mask = (mask and 0xFFFFFFFD.toInt())
                }

                2 -> {
                    subChildren = listOfCategoryMenuItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subChildren", "subChildren", reader)
                    mask = (mask and 0xFFFFFFFB.toInt())
                }
            }
        }
        reader.endObject()
        // Defaults for absent properties are applied by the synthetic constructor using the mask
        val localConstructor: Constructor<CategoryMenu> = this.constructorRef
            ?: CategoryMenu::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // No property is required, so unlike the item adapter nothing is checked for a missing
        // value before construction.
        return localConstructor.newInstance(
            parents,
            children,
            subChildren,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryMenu?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parents")
        this.listOfCategoryMenuItemAdapter.toJson(writer, value.parents)
        writer.name("children")
        this.listOfCategoryMenuItemAdapter.toJson(writer, value.children)
        writer.name("subChildren")
        this.listOfCategoryMenuItemAdapter.toJson(writer, value.subChildren)
        writer.endObject()
    }
}
