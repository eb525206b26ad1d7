/*
 * Converts BusinessTypeConfig to and from JSON with Moshi. fromJson records in a bitmask which
 * fields appeared and passes it to the class's synthetic defaults constructor, so absent fields
 * keep their declared defaults; that constructor is found by reflection once and then cached.
 * toJson writes both fields and rejects a null value.
 */
package com.dorravex.android.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BusinessTypeConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BusinessTypeConfig>() {
    /**
     * Option indexes 0 and 1 are the branch numbers matched in fromJson, so their order must stay
     * in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("businessType", "key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "businessType")

    /**
     * Volatile so a constructor cached on one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<BusinessTypeConfig>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BusinessTypeConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): BusinessTypeConfig {
        var businessType: String? = null
        var key: String? = null
        // All bits set means every parameter takes its default, and each field read clears its
        // bit. With only key present, mask ends as -3, so businessType falls back to its default.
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
                    // An explicit JSON null throws rather than taking the default.
                    businessType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessType", "businessType", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<BusinessTypeConfig> =
            this.constructorRef ?:
            (BusinessTypeConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
        return localConstructor.newInstance(businessType, key, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: BusinessTypeConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("businessType")
        stringAdapter.toJson(writer, value.businessType)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.endObject()
    }
}
