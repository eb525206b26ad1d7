/*
 * Converts between JSON objects and OptionConfig values with Moshi; one string adapter and one
 * list-of-strings adapter serve all three properties. fromJson records in an integer mask which
 * keys appeared and passes the mask to the synthetic defaults constructor, which is looked up by
 * reflection once and cached. Absent keys therefore take the class's empty defaults. toJson always
 * writes name, values and hexCodes in that order.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OptionConfig>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "values",
            "hexCodes",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "values",
        )

    /**
     * Capacity 34 matches the output: 21 prefix characters, 12 for OptionConfig and 1 closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(")
                .append("OptionConfig")
                .append(')')
        }

    @Volatile
    private var constructorRef: Constructor<OptionConfig>? = null

    /**
     * No property is required, so an empty object yields an OptionConfig with an empty name and
     * two empty lists; a key given as JSON null still throws unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): OptionConfig {
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var localMask = -1
        var name: String? = null
        var values: List<String>? = null
        var hexCodes: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    // Bits 0, 1 and 2 follow the parameter order name, values, hexCodes. Example:
                    // for {"name":"Size"} the mask ends as 0xFFFFFFFE, so values and hexCodes fall
                    // back to emptyList().
                    localMask = localMask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    values = listOfStringAdapter.fromJson(reader)
                    if (values == null) {
                        throw Util.unexpectedNull("values", "values", reader)
                    }
                    localMask = localMask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    // hexCodes reuses the adapter looked up under the name values; the two lists
                    // are decoded independently and nothing checks that their lengths match.
                    hexCodes = listOfStringAdapter.fromJson(reader)
                    if (hexCodes == null) {
                        throw Util.unexpectedNull("hexCodes", "hexCodes", reader)
                    }
                    localMask = localMask and 0xFFFFFFFB.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The signature is the three property types, then the int mask and Moshi's marker type;
        // the final null passed to newInstance fills that marker.
        @Suppress("UNCHECKED_CAST", "RedundantSuppression")
        val localCstr: Constructor<OptionConfig> =
            this.constructorRef
                ?: OptionConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        @Suppress("UNCHECKED_CAST", "USELESS_CAST", "RedundantSuppression")
        return localCstr.newInstance(
            name,
            values,
            hexCodes,
            localMask,
            null,
        ) as OptionConfig
    }

    override fun toJson(
        writer: JsonWriter,
        value: OptionConfig?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("values")
        listOfStringAdapter.toJson(writer, value.values)
        writer.name("hexCodes")
        listOfStringAdapter.toJson(writer, value.hexCodes)
        writer.endObject()
    }
}
