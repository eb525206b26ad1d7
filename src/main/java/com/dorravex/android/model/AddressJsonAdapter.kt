/*
 * Reads and writes Address as a JSON object of eight string-or-null fields and leaves
 * transientCountryName out in both directions. fromJson matches names through a prebuilt Options
 * table and records in a bit mask which fields appeared. It passes that mask to Address's defaults
 * constructor, so absent fields keep their declared defaults. That constructor is found once by
 * reflection and cached.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    /**
     * The index of each name here is the when branch in fromJson, so reordering names sends values
     * to the wrong variable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addressLine1", "addressLine2", "city",
        "province", "zip", "countryCode", "phoneNumber", "id")

    /**
     * One adapter serves all eight fields, and JSON null passes through as Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet<Annotation>(), "addressLine1")

    /**
     * Volatile so a constructor looked up on one thread is visible to others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Address>? = null

    override fun toString(): String {
        // Capacity 29 is the exact length of the returned label.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("Address").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Address? {
        reader.beginObject()
        // Locals start as null rather than the declared defaults; the mask decides which defaults
        // apply.
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var province: String? = null
        var zip: String? = null
        var countryCode: String? = null
        var phoneNumber: String? = null
        var id: String? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to the constructor default
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra keys do not
                    // cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // instead of its default "".
                    addressLine1 = nullableStringAdapter.fromJson(reader)
                    // 4294967294L.toInt() is -2, which has all bits set except bit 0. Each later
                    // branch clears the next bit, ending with 4294967167L, which is -129 and
                    // clears bit 7 for id.
                    mask0 = mask0 and 4294967294L.toInt()
                }
                1 -> {
                    addressLine2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967293L.toInt()
                }
                2 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967291L.toInt()
                }
                3 -> {
                    province = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967287L.toInt()
                }
                4 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967279L.toInt()
                }
                5 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967263L.toInt()
                }
                6 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967231L.toInt()
                }
                7 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967167L.toInt()
                }
            }
        }
        reader.endObject()
        // The parameter types must match Address's constructor exactly: nine Strings, the Int
        // mask, then the marker. Otherwise getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<Address> = this.constructorRef ?:
        Address::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For {"city":"X"}, mask0 is -1 and -5, which is -5. Only bit 2 is cleared, so city is "X"
        // and every other field takes its default. Bit 8 is never cleared, so the null passed for
        // transientCountryName always becomes "".
        return localConstructor.newInstance(addressLine1, addressLine2, city, province, zip, countryCode,
            phoneNumber, id, null, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Address?) {
        // A null Address is rejected here, so callers that need to write null must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All eight names are written every time; whether null values appear depends on the
        // writer's serializeNulls setting.
        writer.name("addressLine1")
        nullableStringAdapter.toJson(writer, value.addressLine1)
        writer.name("addressLine2")
        nullableStringAdapter.toJson(writer, value.addressLine2)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("province")
        nullableStringAdapter.toJson(writer, value.province)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value.zip)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
