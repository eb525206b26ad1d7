/*
 * Reads and writes a TabBarItem as a JSON object with four keys. fromJson matches keys by their
 * index in the options table and rejects null for the three non-null fields. It also clears one
 * bit of a mask for each key it sees, then passes that mask to a TabBarItem constructor where each
 * still-set bit makes Kotlin use that parameter's default. That constructor is looked up once by
 * reflection and cached in constructorRef. toJson always writes all four keys in a fixed order.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TabBarItemJsonAdapter(moshi: Moshi) : JsonAdapter<TabBarItem>() {
    /**
     * The order here fixes the indices 0 to 3 that selectName returns, so it must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tabBarType", "title", "uppercased", "storekey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tabBarType")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "uppercased")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "storekey")

    /**
     * Volatile lets a constructor cached by one thread be seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TabBarItem>? = null

    override fun fromJson(reader: JsonReader): TabBarItem {
        var tabBarType: String? = null
        var title: String? = null
        var uppercased: Boolean? = false
        var storekey: String? = null
        // All bits start set. Reading only tabBarType and title gives -1 and ~1 and ~2, which is
        // 0xFFFFFFFC, so uppercased and storekey fall back to their defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options.
            when (reader.selectName(options)) {
                0 -> {
                    tabBarType = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null field fails with the property name and
                    // reader path.
                    if (tabBarType == null) {
                        throw Util.unexpectedNull("tabBarType", "tabBarType", reader)
                    }
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    uppercased = booleanAdapter.fromJson(reader)
                    if (uppercased == null) {
                        throw Util.unexpectedNull("uppercased", "uppercased", reader)
                    }
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    // A JSON null is accepted here and still clears bit 3, so the null replaces
                    // storekey's default.
                    storekey = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The extra int is the default mask and the last parameter is the marker type.
        val constructor = constructorRef
            ?: TabBarItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

        return constructor.newInstance(tabBarType, title, uppercased, storekey, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TabBarItem?) {
        // Nulls are rejected here; wrapping the adapter with nullSafe handles them before this
        // call.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tabBarType")
        stringAdapter.toJson(writer, value.tabBarType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("uppercased")
        booleanAdapter.toJson(writer, value.uppercased)
        writer.name("storekey")
        nullableStringAdapter.toJson(writer, value.storekey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TabBarItem)"
}
