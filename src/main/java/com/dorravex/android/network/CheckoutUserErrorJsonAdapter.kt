/*
 * Reads and writes CheckoutUserError as a JSON object with three keys. fromJson collects the
 * values into locals in any key order and records in a bit mask which optional ids appeared. It
 * then builds the result through a cached reflective constructor that fills in defaults for bits
 * left set. toJson writes all three keys back in a fixed order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutUserErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutUserError>() {
    /**
     * Key positions here are the indices selectName returns, so cases 0 to 2 in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userErrorType",
            "invalidBasketItemProductId", "invalidBasketItemVariationId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userErrorType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "invalidBasketItemProductId")

    @Volatile
    private var constructorRef: Constructor<CheckoutUserError>? = null

    /**
     * Capacity 39 is the exact length: 21 characters for the prefix, 17 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("CheckoutUserError").append(')') }

    override fun fromJson(reader: JsonReader): CheckoutUserError {
        var userErrorType: String? = null
        var invalidBasketItemProductId: String? = null
        var invalidBasketItemVariationId: String? = null
        // Bits left set tell the defaults constructor which properties fall back to their defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so it is skipped before its value,
                    // and unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userErrorType = stringAdapter.fromJson(reader)
                    // A key present with JSON null is rejected here, whereas a missing key fails
                    // later, when the constructor is called.
                    if (userErrorType == null) {
                        throw Util.unexpectedNull("userErrorType", "userErrorType", reader)
                    }
                }
                1 -> {
                    invalidBasketItemProductId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 (mask -1 becomes -3) marks this id as supplied, so even an
                    // explicit null overrides the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    invalidBasketItemVariationId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 2: with both ids present the mask ends as -7.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The constructor taking three strings, an int mask and a marker is looked up once and
        // then cached; a race between threads only repeats the lookup.
        val localConstructor: Constructor<CheckoutUserError> = this.constructorRef ?:
                CheckoutUserError::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            userErrorType ?: throw Util.missingProperty("userErrorType", "userErrorType", reader),
            invalidBasketItemProductId,
            invalidBasketItemVariationId,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutUserError?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userErrorType")
        stringAdapter.toJson(writer, value.userErrorType)
        writer.name("invalidBasketItemProductId")
        nullableStringAdapter.toJson(writer, value.invalidBasketItemProductId)
        writer.name("invalidBasketItemVariationId")
        nullableStringAdapter.toJson(writer, value.invalidBasketItemVariationId)
        writer.endObject()
    }
}
