/*
 * Converts between JSON objects and Customer values with Moshi, reading and writing twelve named
 * properties. The child adapter for each property type is fetched from the given Moshi once, when
 * the adapter is built, and both directions reuse it. fromJson matches each key against the
 * options table and decodes its value. It records in an integer mask which defaulted properties
 * appeared, then builds the Customer through Kotlin's synthetic defaults constructor, which it
 * finds by reflection and caches in constructorRef. toJson writes the same twelve names in a fixed
 * order from the Customer's properties.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Customer>() {
    /**
     * The index order of this table must match the when branches in fromJson, because selectName
     * returns the position of the matched key. Reordering these strings without renumbering the
     * branches would send values to the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "email",
            "firstName",
            "lastName",
            "addresses",
            "shippingAddress",
            "billingAddress",
            "tags",
            "businessRegistration",
            "phoneNumber",
            "isManuallyApproved",
            "credit",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val listOfAddressAdapter: JsonAdapter<List<Address>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Address::class.java,
            ),
            emptySet(),
            "addresses",
        )

    /**
     * Used for both shippingAddress and billingAddress; a JSON null decodes to null and is kept
     * rather than treated as an error.
     */
    private val nullableAddressAdapter: JsonAdapter<Address?> =
        moshi.adapter(
            Address::class.java,
            emptySet(),
            "shippingAddress",
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "tags",
        )

    private val nullableBusinessRegistrationAdapter: JsonAdapter<BusinessRegistration?> =
        moshi.adapter(
            BusinessRegistration::class.java,
            emptySet(),
            "businessRegistration",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "phoneNumber",
        )

    /**
     * Looked up with the primitive boolean class, but fromJson still returns a nullable Boolean,
     * so the decoded value is checked before it is unboxed into isManuallyApproved.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isManuallyApproved",
        )

    private val nullableCustomerCreditAdapter: JsonAdapter<CustomerCredit?> =
        moshi.adapter(
            CustomerCredit::class.java,
            emptySet(),
            "credit",
        )

    /**
     * Capacity 30 is the exact length of the result: 21 characters of prefix, 8 for Customer and 1
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(")
                .append("Customer")
                .append(')')
        }

    /**
     * Caches the reflective constructor lookup. Volatile makes a constructor stored by one thread
     * visible to others; two threads racing on first use each do the lookup and store an
     * equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<Customer>? = null

    /**
     * Keys may come in any order, a repeated key overwrites the earlier value, and unknown keys
     * are skipped. A required key given as JSON null throws unexpectedNull at once, while a
     * required key that never appears throws missingProperty after the object closes.
     */
    override fun fromJson(reader: JsonReader): Customer {
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var localMask = -1
        // Each local starts empty so absence can be detected after the loop; for a defaulted
        // parameter whose mask bit is still set, the constructor ignores the passed value and
        // applies the declared default.
        var id: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var addresses: List<Address>? = null
        var shippingAddress: Address? = null
        var billingAddress: Address? = null
        var tags: List<String>? = null
        var businessRegistration: BusinessRegistration? = null
        var phoneNumber: String? = null
        var isManuallyApproved = false
        var credit: CustomerCredit? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key without
            // consuming it.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }

                2 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }

                3 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }

                4 -> {
                    addresses = listOfAddressAdapter.fromJson(reader)
                    if (addresses == null) {
                        throw Util.unexpectedNull("addresses", "addresses", reader)
                    }
                    // Clears bit 4, the position of addresses in the constructor parameters; bits
                    // 0 to 3 (id, email, firstName, lastName) are never cleared. Example: if only
                    // the four required keys and tags appear, the mask ends as 0xFFFFFF7F, so only
                    // bit 7 is clear and every other defaulted property takes its default.
                    localMask = localMask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    shippingAddress = nullableAddressAdapter.fromJson(reader)
                    // The bit is cleared even when the decoded value is null, so an explicit JSON
                    // null overrides the declared default instead of falling back to it.
                    localMask = localMask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    billingAddress = nullableAddressAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    tags = listOfStringAdapter.fromJson(reader)
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "tags", reader)
                    }
                    localMask = localMask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    businessRegistration = nullableBusinessRegistrationAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    val manuallyApproved = booleanAdapter.fromJson(reader)
                    if (manuallyApproved == null) {
                        throw Util.unexpectedNull(
                            "isManuallyApproved",
                            "isManuallyApproved",
                            reader,
                        )
                    }
                    isManuallyApproved = manuallyApproved
                    localMask = localMask and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    credit = nullableCustomerCreditAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFF7FF.toInt()
                }

                -1 -> {
                    // selectName left the name unconsumed, so both the name and its value must be
                    // skipped to leave the reader on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor is resolved only after the whole object is read. Its parameters are the
        // twelve property types, the int mask and Moshi's marker type, which together select the
        // synthetic defaults constructor; the trailing null passed to newInstance fills the
        // marker.
        @Suppress("UNCHECKED_CAST", "RedundantSuppression")
        val localCstr: Constructor<Customer> =
            this.constructorRef
                ?: Customer::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Address::class.java,
                    Address::class.java,
                    List::class.java,
                    BusinessRegistration::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    CustomerCredit::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // These checks must follow the loop: because key order is free, a property is only known
        // to be missing once the object has ended.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (email == null) throw Util.missingProperty("email", "email", reader)
        if (firstName == null) throw Util.missingProperty("firstName", "firstName", reader)
        if (lastName == null) throw Util.missingProperty("lastName", "lastName", reader)
        return localCstr.newInstance(
            id,
            email,
            firstName,
            lastName,
            addresses,
            shippingAddress,
            billingAddress,
            tags,
            businessRegistration,
            phoneNumber,
            isManuallyApproved,
            credit,
            localMask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Customer?,
    ) {
        // Null is refused here; wrapping the adapter with nullSafe() handles null before this
        // method is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in this fixed order; for nullable properties, whether a null value
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("addresses")
        listOfAddressAdapter.toJson(writer, value.addresses)
        writer.name("shippingAddress")
        nullableAddressAdapter.toJson(writer, value.shippingAddress)
        writer.name("billingAddress")
        nullableAddressAdapter.toJson(writer, value.billingAddress)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value.tags)
        writer.name("businessRegistration")
        nullableBusinessRegistrationAdapter.toJson(writer, value.businessRegistration)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("isManuallyApproved")
        booleanAdapter.toJson(writer, value.isManuallyApproved)
        writer.name("credit")
        nullableCustomerCreditAdapter.toJson(writer, value.credit)
        writer.endObject()
    }
}
