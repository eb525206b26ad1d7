/*
 * Converts between a JSON object with a single "hex" key and ColorConfig, storing the value in its
 * color property. Since that property has no default, fromJson calls the constructor directly
 * instead of tracking a mask. toJson writes the value back under "hex".
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ColorConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ColorConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hex")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "color")

    override fun toString(): String = "GeneratedJsonAdapter(ColorConfig)"

    override fun fromJson(reader: JsonReader): ColorConfig {
        var Hex: String? = null
        reader.beginObject()
        while ((reader.hasNext())) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for "hex" fails here; other keys are skipped, and a repeated
                    // "hex" keeps its last value.
                    Hex = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("color", "hex", reader)
                }

            }
        }
        reader.endObject()
        // A missing "hex" key fails after the object is closed, so every ColorConfig built here
        // has a color.
        if (Hex == null) {
            throw Util.missingProperty("color","hex",reader)
        }
        return ColorConfig(Hex)
    }

    override fun toJson(writer: JsonWriter, value: ColorConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hex")
        stringAdapter.toJson(writer, value.color)
        writer.endObject()
    }

}
