/*
 * Reads and writes CreateCheckoutResponse as a JSON object with success and userErrors keys,
 * handing each value to an adapter obtained from the Moshi instance. fromJson clears one mask bit
 * for each key it sees. A cached reflective constructor then applies the declared defaults for
 * keys that never appeared, so a missing success becomes null and missing userErrors an empty
 * list.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateCheckoutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateCheckoutResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "userErrors")

    private val nullableCheckoutAdapter: JsonAdapter<Checkout?> = moshi.adapter(Checkout::class.java,
            emptySet(), "success")

    private val listOfCheckoutUserErrorAdapter: JsonAdapter<List<CheckoutUserError>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CheckoutUserError::class.java),
            emptySet(), "userErrors")

    @Volatile
    private var constructorRef: Constructor<CreateCheckoutResponse>? = null

    /**
     * Capacity 44 equals 21 prefix characters, 22 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("CreateCheckoutResponse").append(')') }

    override fun fromJson(reader: JsonReader): CreateCheckoutResponse {
        var success: Checkout? = null
        var userErrors: List<CheckoutUserError>? = null
        // Bits left set tell the defaults constructor which properties fall back to their defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unread unknown name must be skipped before its value, so extra keys are
                    // dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = nullableCheckoutAdapter.fromJson(reader)
                    // Clearing bit 0 turns the mask from -1 into -2; an explicit null is passed
                    // through as is.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    userErrors = listOfCheckoutUserErrorAdapter.fromJson(reader)
                    // userErrors: null is an error, while a missing key yields the empty-list
                    // default; seeing both keys leaves the mask at -4.
                    if (userErrors == null) {
                        throw Util.unexpectedNull("userErrors", "userErrors", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Cached after the first lookup of the constructor taking a checkout, a list, the int mask
        // and a marker.
        val localConstructor: Constructor<CreateCheckoutResponse> = this.constructorRef ?:
                CreateCheckoutResponse::class.java.getDeclaredConstructor(Checkout::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also
                { this.constructorRef = it }
        return localConstructor.newInstance(
            success,
            userErrors,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateCheckoutResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableCheckoutAdapter.toJson(writer, value.success)
        writer.name("userErrors")
        listOfCheckoutUserErrorAdapter.toJson(writer, value.userErrors)
        writer.endObject()
    }
}
