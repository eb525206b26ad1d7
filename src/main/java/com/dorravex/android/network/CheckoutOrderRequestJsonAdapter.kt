/*
 * Converts CheckoutOrderRequest to and from JSON with Moshi, handing each field to a child adapter
 * built once when this adapter is created. Reading walks the object key by key and records in a
 * bit mask which optional keys appeared. It then builds the instance through the Kotlin
 * default-argument constructor, which is found by reflection on the first read and cached. Writing
 * emits all six keys in a fixed order.
 */
package com.dorravex.android.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutOrderRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutOrderRequest>() {
    /**
     * Caches the reflective constructor after the first read; volatile so other threads see it,
     * and a race only means the lookup runs more than once.
     */
    @Volatile
    private var constructorRef: Constructor<CheckoutOrderRequest>? = null

    /**
     * The position of each name here is the index selectName returns, so the order must match the
     * when branches in fromJson; the third key is hyphenated on the wire.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "basket",
            "customer",
            "shipping-rate",
            "token",
            "total",
            "fcmToken",
        )

    private val listOfCheckoutRequestBasketItemAdapter: JsonAdapter<List<CheckoutRequestBasketItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CheckoutRequestBasketItem::class.java),
            emptySet(),
            "basket",
        )

    private val nullableCheckoutRequestCustomerAdapter: JsonAdapter<CheckoutRequestCustomer?> =
        moshi.adapter(CheckoutRequestCustomer::class.java, emptySet(), "customer")

    private val nullableShippingRateAdapter: JsonAdapter<ShippingRate?> =
        moshi.adapter(ShippingRate::class.java, emptySet(), "shippingRate")

    /**
     * Shared by token and fcmToken, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "total")

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutOrderRequest)"

    override fun fromJson(reader: JsonReader): CheckoutOrderRequest {
        var basket: List<CheckoutRequestBasketItem>? = null
        var customer: CheckoutRequestCustomer? = null
        var shippingRate: ShippingRate? = null
        var token: String? = null
        var total: Double? = null
        var fcmToken: String? = null
        // A set bit tells the constructor to use that parameter's default: bit 0 is basket and
        // bits 1 to 5 are the optional fields. Starting at -1 sets them all, and each key read
        // clears its bit. A body with only basket and token ends at 0xFFFFFFF7, so only token
        // skips its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values, so extra fields in
            // the input are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for basket fails here, while a missing basket key is
                    // caught later, when the args are filled, with a different error.
                    basket =
                        listOfCheckoutRequestBasketItemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("basket", "basket", reader)
                }
                1 -> {
                    customer = nullableCheckoutRequestCustomerAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed through as null rather than replaced by the default.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    shippingRate = nullableShippingRateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    total = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    fcmToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // The signature is the six field types plus the int mask and marker that Kotlin adds to
        // constructors with default arguments, so it must follow the data class parameter list.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<CheckoutOrderRequest> =
            constructorRef
                ?: (
                    CheckoutOrderRequest::class.java.getDeclaredConstructor(
                        List::class.java,
                        CheckoutRequestCustomer::class.java,
                        ShippingRate::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ) as Constructor<CheckoutOrderRequest>
                )
                    .also { constructorRef = it }
        // Eight slots hold the six field values, then the mask, then the marker, which stays null.
        val args = arrayOfNulls<Any?>(8)
        args[0] = basket ?: throw Util.missingProperty("basket", "basket", reader)
        args[1] = customer
        args[2] = shippingRate
        args[3] = token
        args[4] = total
        args[5] = fcmToken
        args[6] = mask0
        args[7] = null
        return localConstructor.newInstance(*args)
    }

    override fun toJson(
        writer: JsonWriter,
        value: CheckoutOrderRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, optional ones included even when their value is null, and the
        // shipping rate uses the same hyphenated name that reading expects.
        writer.beginObject()
        writer.name("basket")
        listOfCheckoutRequestBasketItemAdapter.toJson(writer, value.basket)

        writer.name("customer")
        nullableCheckoutRequestCustomerAdapter.toJson(writer, value.customer)

        writer.name("shipping-rate")
        nullableShippingRateAdapter.toJson(writer, value.shippingRate)

        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)

        writer.name("total")
        nullableDoubleAdapter.toJson(writer, value.total)

        writer.name("fcmToken")
        nullableStringAdapter.toJson(writer, value.fcmToken)
        writer.endObject()
    }
}
