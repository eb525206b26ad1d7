/*
 * Turns a JSON object into a ProductCellTagConfig and back, reading keys by position in a fixed
 * name list and handing each value to a type-specific Moshi adapter. fromJson gathers values in
 * local variables, skips unknown keys, lets a repeated key overwrite the earlier value, and
 * rejects an explicit null only for title and type. A missing title or type falls back to an empty
 * string, matching the data class defaults. toJson writes all eleven names in declaration order.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductCellTagConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductCellTagConfig>() {
    /**
     * Order matters: selectName returns the position in this list, so index 0 is backgroundColor
     * and 10 is type, and the when branches in fromJson must follow the same numbering.
     */
    private val options =
        JsonReader.Options.of(
            "backgroundColor",
            "borderColor",
            "borderWidth",
            "fontColor",
            "fontSize",
            "fontType",
            "padding",
            "title",
            "tag",
            "imageUrl",
            "type",
        )

    /**
     * One adapter serves backgroundColor, borderColor and fontColor; the last argument names only
     * the first of them.
     */
    private val nullableColorConfigAdapter: JsonAdapter<ColorConfig?> =
        moshi.adapter(ColorConfig::class.java, emptySet(), "backgroundColor")

    /**
     * The boxed Integer class is requested so that a JSON null can be held as Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "borderWidth")

    private val nullableFontTypeAdapter: JsonAdapter<FontType?> =
        moshi.adapter(FontType::class.java, emptySet(), "fontType")

    /**
     * Used for title and type, whose nulls are rejected in fromJson rather than by the adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tag")

    override fun toString(): String = "GeneratedJsonAdapter(ProductCellTagConfig)"

    override fun fromJson(reader: JsonReader): ProductCellTagConfig {
        var backgroundColor: ColorConfig? = null
        var borderColor: ColorConfig? = null
        var borderWidth: Int? = null
        var fontColor: ColorConfig? = null
        var fontSize: Int? = null
        var fontType: FontType? = null
        var padding: Int? = null
        var title: String? = null
        var tag: String? = null
        var imageUrl: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> backgroundColor = nullableColorConfigAdapter.fromJson(reader)
                1 -> borderColor = nullableColorConfigAdapter.fromJson(reader)
                2 -> borderWidth = nullableIntAdapter.fromJson(reader)
                3 -> fontColor = nullableColorConfigAdapter.fromJson(reader)
                4 -> fontSize = nullableIntAdapter.fromJson(reader)
                5 -> fontType = nullableFontTypeAdapter.fromJson(reader)
                6 -> padding = nullableIntAdapter.fromJson(reader)
                7 -> {
                    title = stringAdapter.fromJson(reader)
                    // A present but null title throws here, while an absent title is allowed and
                    // becomes an empty string below.
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                }
                8 -> tag = nullableStringAdapter.fromJson(reader)
                9 -> imageUrl = nullableStringAdapter.fromJson(reader)
                10 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) throw Util.unexpectedNull("type", "type", reader)
                }
            }
        }
        reader.endObject()

        // For example, input {"title":"Sale"} yields title "Sale", type "" and null for every
        // other field.
        return ProductCellTagConfig(
            backgroundColor = backgroundColor,
            borderColor = borderColor,
            borderWidth = borderWidth,
            fontColor = fontColor,
            fontSize = fontSize,
            fontType = fontType,
            padding = padding,
            title = title ?: "",
            tag = tag,
            imageUrl = imageUrl,
            type = type ?: "",
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProductCellTagConfig?,
    ) {
        // Only non-null values are written; callers that need null support must wrap the adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        nullableColorConfigAdapter.toJson(writer, value.backgroundColor)
        writer.name("borderColor")
        nullableColorConfigAdapter.toJson(writer, value.borderColor)
        writer.name("borderWidth")
        nullableIntAdapter.toJson(writer, value.borderWidth)
        writer.name("fontColor")
        nullableColorConfigAdapter.toJson(writer, value.fontColor)
        writer.name("fontSize")
        nullableIntAdapter.toJson(writer, value.fontSize)
        writer.name("fontType")
        nullableFontTypeAdapter.toJson(writer, value.fontType)
        writer.name("padding")
        nullableIntAdapter.toJson(writer, value.padding)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value.tag)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
