/*
 * Reads and writes SystemInfo as a JSON object with four named fields. fromJson matches each key
 * against the prebuilt options, decodes the value with the shared String or Int adapter, and
 * records in a bitmask which fields were present. The Kotlin defaults constructor is looked up
 * once by reflection and cached. It then builds the object and fills in defaults for the missing
 * fields. toJson writes all four fields in a fixed order.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SystemInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SystemInfo>() {
    /**
     * The index of each name here is the branch taken in fromJson's when. Reordering the names
     * without reordering the branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cta",
            "ctaLinkAndroid",
            "minimumSystemVersionAndroid",
            "systemMessage",
        )

    /**
     * One String adapter serves cta, ctaLinkAndroid and systemMessage.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cta")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "minimumSystemVersionAndroid")

    @Volatile
    private var constructorRef: Constructor<SystemInfo>? = null

    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(")
                .append("SystemInfo")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): SystemInfo {
        reader.beginObject()
        // All bits set means every parameter takes its default, and reading field i clears bit i.
        // For example, JSON with only cta gives a mask of 0xfffffffe, so the other three fields
        // keep their defaults.
        var mask = -1
        var cta: String? = null
        var ctaLinkAndroid: String? = null
        // Primitive placeholder whose value is ignored while bit 2 stays set, because the defaults
        // constructor then substitutes the declared default.
        var minimumSystemVersionAndroid: Int = 0
        var systemMessage: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON fields
                    // never make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default;
                    // only a missing key gets the default.
                    cta = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cta",
                        "cta",
                        reader,
                    )
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    ctaLinkAndroid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ctaLinkAndroid",
                        "ctaLinkAndroid",
                        reader,
                    )
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    minimumSystemVersionAndroid =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "minimumSystemVersionAndroid",
                            "minimumSystemVersionAndroid",
                            reader,
                        )
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    systemMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "systemMessage",
                        "systemMessage",
                        reader,
                    )
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<SystemInfo> = this.constructorRef ?:
        SystemInfo::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // Unset default or primitive parameters are passed as null / zeroed
        return localConstructor.newInstance(
            cta as String?,
            ctaLinkAndroid as String?,
            minimumSystemVersionAndroid,
            systemMessage as String?,
            mask,
            /* DefaultConstructorMarker */ null,
        )
    }

    override fun toJson(writer: JsonWriter, value: SystemInfo?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every field is written, even when it holds its default value, in the same order as the
        // options list.
        writer.beginObject()
        writer.name("cta")
        stringAdapter.toJson(writer, value.cta)

        writer.name("ctaLinkAndroid")
        stringAdapter.toJson(writer, value.ctaLinkAndroid)

        writer.name("minimumSystemVersionAndroid")
        intAdapter.toJson(writer, value.minimumSystemVersionAndroid)

        writer.name("systemMessage")
        stringAdapter.toJson(writer, value.systemMessage)
        writer.endObject()
    }
}
