/*
 * Models one subscription record as 34 nullable properties and converts it to and from a
 * serialized object through a hand-written kotlinx.serialization serializer nested inside the
 * class. The descriptor, childSerializers, deserialize and serialize all refer to the same 34
 * elements by index, so index n means the same property and key in all four places. Each key is
 * the snake_case form of its property, except id, which fills subscriptionId. Decoding accepts
 * keys in any order, collects them in local variables, and builds the object once at the end.
 * Encoding walks indices 0 to 33 in order and leaves out null fields unless the output asks for
 * defaults. toString prints the same snake_case keys the serializer uses.
 */
package app.subscription

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@Serializable(with = Subscription2.SubscriptionSerializer::class)
data class Subscription2(
        val addressId: Int? = null,
        val analyticsData: AnalyticsData? = null,
        val cancellationReason: String? = null,
        val cancellationReasonComments: String? = null,
        val cancelledAt: String? = null,
        val chargeIntervalFrequency: String? = null,
        val createdAt: String? = null,
        val customerId: Int? = null,
        val email: String? = null,
        val expireAfterSpecificNumberOfCharges: String? = null,
        val hasQueuedCharges: Int? = null,
        val subscriptionId: Int? = null,
        val isPrepaid: Boolean? = null,
        val isSkippable: Boolean? = null,
        val isSwappable: Boolean? = null,
        val maxRetriesReached: Int? = null,
        val nextChargeScheduledAt: String? = null,
        val orderDayOfMonth: String? = null,
        val orderDayOfWeek: String? = null,
        val orderIntervalFrequency: String? = null,
        val orderIntervalUnit: String? = null,
        val presentmentCurrency: String? = null,
        val price: Double? = null,
        val productTitle: String? = null,
        val properties: List<String>? = null,
        val quantity: Int? = null,
        val rechargeProductId: Int? = null,
        val shopifyProductId: Long? = null,
        val shopifyVariantId: Long? = null,
        val sku: String? = null,
        val skuOverride: Boolean? = null,
        val status: String? = null,
        val updatedAt: String? = null,
        val variantTitle: String? = null
    ) {

    // The printed keys are the same snake_case keys used by the serializer, and the prefix is the
    // fixed word Subscription. Each value goes through string templates, so a null prints as null,
    // analyticsData prints with its own toString and properties prints as a bracketed list, for
    // example properties=[a, b]. The subscriptionId value is printed under the key id, matching
    // the serialized form.
    override fun toString(): String {
        return "Subscription(" +
                "address_id=$addressId, " +
                "analytics_data=$analyticsData, " +
                "cancellation_reason=$cancellationReason, " +
                "cancellation_reason_comments=$cancellationReasonComments, " +
                "cancelled_at=$cancelledAt, " +
                "charge_interval_frequency=$chargeIntervalFrequency, " +
                "created_at=$createdAt, " +
                "customer_id=$customerId, " +
                "email=$email, " +
                "expire_after_specific_number_of_charges=$expireAfterSpecificNumberOfCharges, " +
                "has_queued_charges=$hasQueuedCharges, " +
                "id=$subscriptionId, " +
                "is_prepaid=$isPrepaid, " +
                "is_skippable=$isSkippable, " +
                "is_swappable=$isSwappable, " +
                "max_retries_reached=$maxRetriesReached, " +
                "next_charge_scheduled_at=$nextChargeScheduledAt, " +
                "order_day_of_month=$orderDayOfMonth, " +
                "order_day_of_week=$orderDayOfWeek, " +
                "order_interval_frequency=$orderIntervalFrequency, " +
                "order_interval_unit=$orderIntervalUnit, " +
                "presentment_currency=$presentmentCurrency, " +
                "price=$price, " +
                "product_title=$productTitle, " +
                "properties=$properties, " +
                "quantity=$quantity, " +
                "recharge_product_id=$rechargeProductId, " +
                "shopify_product_id=$shopifyProductId, " +
                "shopify_variant_id=$shopifyVariantId, " +
                "sku=$sku, " +
                "sku_override=$skuOverride, " +
                "status=$status, " +
                "updated_at=$updatedAt, " +
                "variant_title=$variantTitle)"
    }


    // GeneratedSerializer is an internal kotlinx.serialization interface, which is why the opt-in
    // is needed. It adds childSerializers and typeParametersSerializers to the plain KSerializer
    // contract, and some formats can read these to inspect element types without decoding. Being
    // an object, there is one shared instance, and it keeps no per-call state: every call to
    // deserialize or serialize works only on its own locals.
    @OptIn(InternalSerializationApi::class)
    object SubscriptionSerializer : GeneratedSerializer<Subscription2> {

        /**
         * The descriptor's serial name is a fixed string, not the Kotlin class name, so renaming
         * or moving this class does not change it. Each of the 34 elements takes its descriptor
         * from the child serializer at the same index.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "com.example.network.Subscription",
        ) {
            // isOptional marks each element as optional, so input may leave out any of these
            // keys without failing. Element names are the snake_case keys of the serialized form,
            // and their position gives the index used everywhere else in this serializer.
            element("address_id", childSerializers()[0].descriptor, isOptional = true)
            // Each childSerializers() call builds a new 34-entry array and only the entry at the
            // given index is read, so building this descriptor allocates one array per element.
            // The descriptor itself is built once, when the object is first initialized.
            element("analytics_data", childSerializers()[1].descriptor, isOptional = true)
            element("cancellation_reason", childSerializers()[2].descriptor, isOptional = true)
            element("cancellation_reason_comments", childSerializers()[3].descriptor, isOptional = true)
            element("cancelled_at", childSerializers()[4].descriptor, isOptional = true)
            element("charge_interval_frequency", childSerializers()[5].descriptor, isOptional = true)
            element("created_at", childSerializers()[6].descriptor, isOptional = true)
            element("customer_id", childSerializers()[7].descriptor, isOptional = true)
            element("email", childSerializers()[8].descriptor, isOptional = true)
            element("expire_after_specific_number_of_charges", childSerializers()[9].descriptor, isOptional = true)
            element("has_queued_charges", childSerializers()[10].descriptor, isOptional = true)
            // This is the only key that is not the snake_case form of its property: index 11 fills
            // subscriptionId in deserialize and is read from subscriptionId in serialize.
            element("id", childSerializers()[11].descriptor, isOptional = true)
            element("is_prepaid", childSerializers()[12].descriptor, isOptional = true)
            element("is_skippable", childSerializers()[13].descriptor, isOptional = true)
            element("is_swappable", childSerializers()[14].descriptor, isOptional = true)
            element("max_retries_reached", childSerializers()[15].descriptor, isOptional = true)
            element("next_charge_scheduled_at", childSerializers()[16].descriptor, isOptional = true)
            element("order_day_of_month", childSerializers()[17].descriptor, isOptional = true)
            element("order_day_of_week", childSerializers()[18].descriptor, isOptional = true)
            element("order_interval_frequency", childSerializers()[19].descriptor, isOptional = true)
            element("order_interval_unit", childSerializers()[20].descriptor, isOptional = true)
            element("presentment_currency", childSerializers()[21].descriptor, isOptional = true)
            // Index 22 is a Double, so a whole number in the input, such as 20, decodes as 20.0,
            // and the encoded form is the Double value.
            element("price", childSerializers()[22].descriptor, isOptional = true)
            element("product_title", childSerializers()[23].descriptor, isOptional = true)
            // Index 24 is a list of strings rather than a single primitive, so its descriptor is a
            // list descriptor wrapped as nullable.
            element("properties", childSerializers()[24].descriptor, isOptional = true)
            element("quantity", childSerializers()[25].descriptor, isOptional = true)
            element("recharge_product_id", childSerializers()[26].descriptor, isOptional = true)
            element("shopify_product_id", childSerializers()[27].descriptor, isOptional = true)
            element("shopify_variant_id", childSerializers()[28].descriptor, isOptional = true)
            element("sku", childSerializers()[29].descriptor, isOptional = true)
            element("sku_override", childSerializers()[30].descriptor, isOptional = true)
            element("status", childSerializers()[31].descriptor, isOptional = true)
            element("updated_at", childSerializers()[32].descriptor, isOptional = true)
            // Index 33 is the last element, so the valid indices are 0 to 33. Adding a property
            // means adding an element here, an entry at the same position in childSerializers, a
            // branch in deserialize and a block in serialize, all with the same index.
            element("variant_title", childSerializers()[33].descriptor, isOptional = true)
        }

        /**
         * Subscription2 has no type parameters, so there are no serializers to supply for them and
         * the array is empty.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

        /**
         * The entry at position n serializes element n, so this order must match the element
         * order above. Each one is wrapped with nullable so that an explicit null in the input
         * decodes as null instead of failing.
         */
        override fun childSerializers() = arrayOf<KSerializer<*>>(
            Int.serializer().nullable,
            AnalyticsData.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            ListSerializer(String.serializer()).nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )

        /**
         * The method opens the structure, reads elements until the decoder reports the end, closes
         * the structure, and only then builds the object. If any element fails to decode, the
         * exception leaves this method before endStructure and no object is created.
         */
        override fun deserialize(decoder: Decoder): Subscription2 {
            // The property is copied into a local once and reused for every call below.
            val descriptor = descriptor
            // beginStructure returns the CompositeDecoder that all element reads use. It must be
            // closed with endStructure on this same decoder after the loop.
            val compositeDecoder = decoder.beginStructure(descriptor)
            compositeDecoder.decodeSequentially()

            // Every local starts as null, the same as the constructor default. A key missing from
            // the input never reaches its branch, so its local stays null, and the object ends up
            // with null for that property. For example, input holding only id = 7 produces
            // subscriptionId = 7 and null everywhere else.
            var addressId: Int? = null
            var analyticsData: AnalyticsData? = null
            var cancellationReason: String? = null
            var cancellationReasonComments: String? = null
            var cancelledAt: String? = null
            var chargeIntervalFrequency: String? = null
            var createdAt: String? = null
            var customerId: Int? = null
            var email: String? = null
            var expireAfterSpecificNumberOfCharges: String? = null
            var hasQueuedCharges: Int? = null
            var subscriptionId: Int? = null
            var isPrepaid: Boolean? = null
            var isSkippable: Boolean? = null
            var isSwappable: Boolean? = null
            var maxRetriesReached: Int? = null
            var nextChargeScheduledAt: String? = null
            var orderDayOfMonth: String? = null
            var orderDayOfWeek: String? = null
            var orderIntervalFrequency: String? = null
            var orderIntervalUnit: String? = null
            var presentmentCurrency: String? = null
            var price: Double? = null
            var productTitle: String? = null
            var properties: List<String>? = null
            var quantity: Int? = null
            var rechargeProductId: Int? = null
            var shopifyProductId: Long? = null
            var shopifyVariantId: Long? = null
            var sku: String? = null
            var skuOverride: Boolean? = null
            var status: String? = null
            var updatedAt: String? = null
            var variantTitle: String? = null

            while (true) {
                // The loop runs until decodeElementIndex returns -1, which is the end of the
                // structure. An index outside 0 to 33 throws SerializationException instead of
                // being skipped.
                when(val i = compositeDecoder.decodeElementIndex(descriptor)) {
                    // The current local is passed as the previous value, and the result replaces
                    // the local. If the same key arrives twice, each arrival overwrites the local,
                    // so the value assigned last is the one kept. An explicit null in the input
                    // also overwrites, leaving the local null.
                    0 -> addressId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), addressId)
                    // AnalyticsData is decoded as a nested object by its own serializer, so any
                    // rules about its keys are set there. A null here leaves analyticsData null.
                    1 -> analyticsData = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, AnalyticsData.serializer(), analyticsData)
                    2 -> cancellationReason = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), cancellationReason)
                    3 -> cancellationReasonComments = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), cancellationReasonComments)
                    4 -> cancelledAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), cancelledAt)
                    5 -> chargeIntervalFrequency = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), chargeIntervalFrequency)
                    6 -> createdAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), createdAt)
                    7 -> customerId = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), customerId)
                    8 -> email = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), email)
                    9 -> expireAfterSpecificNumberOfCharges = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, String.serializer(), expireAfterSpecificNumberOfCharges)
                    // has_queued_charges and max_retries_reached (index 15) are read as Int, not
                    // Boolean, so the input must hold numbers for them.
                    10 -> hasQueuedCharges = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, Int.serializer(), hasQueuedCharges)
                    // The key id lands in subscriptionId. This index must match the element named
                    // id in the descriptor and the block for index 11 in serialize.
                    11 -> subscriptionId = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, Int.serializer(), subscriptionId)
                    12 -> isPrepaid = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), isPrepaid)
                    13 -> isSkippable = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), isSkippable)
                    14 -> isSwappable = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, Boolean.serializer(), isSwappable)
                    15 -> maxRetriesReached = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, Int.serializer(), maxRetriesReached)
                    16 -> nextChargeScheduledAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, String.serializer(), nextChargeScheduledAt)
                    17 -> orderDayOfMonth = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, String.serializer(), orderDayOfMonth)
                    18 -> orderDayOfWeek = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, String.serializer(), orderDayOfWeek)
                    19 -> orderIntervalFrequency = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, String.serializer(), orderIntervalFrequency)
                    20 -> orderIntervalUnit = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, String.serializer(), orderIntervalUnit)
                    21 -> presentmentCurrency = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, String.serializer(), presentmentCurrency)
                    // Double.serializer reads the number at index 22. A price written as 19.99
                    // comes back as 19.99, and one written as 20 comes back as 20.0.
                    22 -> price = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, Double.serializer(), price)
                    23 -> productTitle = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, String.serializer(), productTitle)
                    // The properties list is read with ListSerializer(String.serializer()) here, in
                    // childSerializers and in serialize. All three must stay identical or the
                    // write and read formats will disagree.
                    24 -> properties = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, ListSerializer(String.serializer()), properties)
                    25 -> quantity = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, Int.serializer(), quantity)
                    26 -> rechargeProductId = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, Int.serializer(), rechargeProductId)
                    // Indices 27 and 28 are read as Long, so values above the Int range fit here.
                    // The Int fields at other indices use Int.serializer and would fail on such
                    // values.
                    27 -> shopifyProductId = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, Long.serializer(), shopifyProductId)
                    28 -> shopifyVariantId = compositeDecoder.decodeNullableSerializableElement(descriptor, 28, Long.serializer(), shopifyVariantId)
                    29 -> sku = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, String.serializer(), sku)
                    30 -> skuOverride = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, Boolean.serializer(), skuOverride)
                    31 -> status = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, String.serializer(), status)
                    32 -> updatedAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, String.serializer(), updatedAt)
                    // Index 33 is the highest branch, matching the last element of the descriptor.
                    // After it, -1 ends the loop, and any other index reaches the else branch.
                    33 -> variantTitle = compositeDecoder.decodeNullableSerializableElement(descriptor, 33, String.serializer(), variantTitle)
                    -1 -> break
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
            // endStructure must follow the loop so the decoder can finish the object it opened
            // with beginStructure. It runs only when the loop ends normally with -1.
            compositeDecoder.endStructure(descriptor)
            // Named arguments tie each local to its parameter by name, so reordering the
            // constructor parameters cannot swap values between fields of the same type, such as
            // the many String fields.
            return Subscription2(
                addressId = addressId,
                analyticsData = analyticsData,
                cancellationReason = cancellationReason,
                cancellationReasonComments = cancellationReasonComments,
                cancelledAt = cancelledAt,
                chargeIntervalFrequency = chargeIntervalFrequency,
                createdAt = createdAt,
                customerId = customerId,
                email = email,
                expireAfterSpecificNumberOfCharges = expireAfterSpecificNumberOfCharges,
                hasQueuedCharges = hasQueuedCharges,
                subscriptionId = subscriptionId,
                isPrepaid = isPrepaid,
                isSkippable = isSkippable,
                isSwappable = isSwappable,
                maxRetriesReached = maxRetriesReached,
                nextChargeScheduledAt = nextChargeScheduledAt,
                orderDayOfMonth = orderDayOfMonth,
                orderDayOfWeek = orderDayOfWeek,
                orderIntervalFrequency = orderIntervalFrequency,
                orderIntervalUnit = orderIntervalUnit,
                presentmentCurrency = presentmentCurrency,
                price = price,
                productTitle = productTitle,
                properties = properties,
                quantity = quantity,
                rechargeProductId = rechargeProductId,
                shopifyProductId = shopifyProductId,
                shopifyVariantId = shopifyVariantId,
                sku = sku,
                skuOverride = skuOverride,
                status = status,
                updatedAt = updatedAt,
                variantTitle = variantTitle
            )
        }

        /**
         * Elements are written in index order, 0 to 33, each inside an if that decides whether it
         * appears at all. The object is opened with beginStructure and closed with endStructure,
         * and both use the same descriptor as deserialize, so keys written here are the keys read
         * back.
         */
        override fun serialize(encoder: Encoder, value: Subscription2) {
            // The property is copied into a local once and reused for every call below.
            val descriptor = descriptor
            val output = encoder.beginStructure(descriptor)
            // Each field is written when the output asks for it or when it is set
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.addressId != null) {
                // Worked case: with addressId = 5 and an output whose shouldEncodeElementDefault
                // returns false, the condition is true and address_id is written as 5. With
                // addressId null, the condition is false and the key is left out. Reading that
                // output back, the missing key leaves the local null, so the round trip gives the
                // same value. With an output that returns true, the key is written as an explicit
                // null instead, and that also decodes to null.
                output.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.addressId)
            }
            // A non-null analyticsData is written as a nested object by
            // AnalyticsData.serializer(), the same serializer deserialize uses for index 1.
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.analyticsData != null) {
                output.encodeNullableSerializableElement(descriptor, 1, AnalyticsData.serializer(), value.analyticsData)
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.cancellationReason != null) {
                output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.cancellationReason)
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.cancellationReasonComments != null) {
                output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.cancellationReasonComments)
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.cancelledAt != null) {
                output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.cancelledAt)
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.chargeIntervalFrequency != null) {
                output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.chargeIntervalFrequency)
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || value.createdAt != null) {
                output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.createdAt)
            }
            if (output.shouldEncodeElementDefault(descriptor, 7) || value.customerId != null) {
                output.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.customerId)
            }
            if (output.shouldEncodeElementDefault(descriptor, 8) || value.email != null) {
                output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.email)
            }
            if (output.shouldEncodeElementDefault(descriptor, 9) || value.expireAfterSpecificNumberOfCharges != null) {
                output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.expireAfterSpecificNumberOfCharges)
            }
            if (output.shouldEncodeElementDefault(descriptor, 10) || value.hasQueuedCharges != null) {
                output.encodeNullableSerializableElement(descriptor, 10, Int.serializer(), value.hasQueuedCharges)
            }
            // subscriptionId is written at index 11, so it appears under the key id, the one key
            // that does not follow the property name.
            if (output.shouldEncodeElementDefault(descriptor, 11) || value.subscriptionId != null) {
                output.encodeNullableSerializableElement(descriptor, 11, Int.serializer(), value.subscriptionId)
            }
            if (output.shouldEncodeElementDefault(descriptor, 12) || value.isPrepaid != null) {
                output.encodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), value.isPrepaid)
            }
            if (output.shouldEncodeElementDefault(descriptor, 13) || value.isSkippable != null) {
                output.encodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), value.isSkippable)
            }
            if (output.shouldEncodeElementDefault(descriptor, 14) || value.isSwappable != null) {
                output.encodeNullableSerializableElement(descriptor, 14, Boolean.serializer(), value.isSwappable)
            }
            if (output.shouldEncodeElementDefault(descriptor, 15) || value.maxRetriesReached != null) {
                output.encodeNullableSerializableElement(descriptor, 15, Int.serializer(), value.maxRetriesReached)
            }
            if (output.shouldEncodeElementDefault(descriptor, 16) || value.nextChargeScheduledAt != null) {
                output.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.nextChargeScheduledAt)
            }
            if (output.shouldEncodeElementDefault(descriptor, 17) || value.orderDayOfMonth != null) {
                output.encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.orderDayOfMonth)
            }
            if (output.shouldEncodeElementDefault(descriptor, 18) || value.orderDayOfWeek != null) {
                output.encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.orderDayOfWeek)
            }
            if (output.shouldEncodeElementDefault(descriptor, 19) || value.orderIntervalFrequency != null) {
                output.encodeNullableSerializableElement(descriptor, 19, String.serializer(), value.orderIntervalFrequency)
            }
            if (output.shouldEncodeElementDefault(descriptor, 20) || value.orderIntervalUnit != null) {
                output.encodeNullableSerializableElement(descriptor, 20, String.serializer(), value.orderIntervalUnit)
            }
            if (output.shouldEncodeElementDefault(descriptor, 21) || value.presentmentCurrency != null) {
                output.encodeNullableSerializableElement(descriptor, 21, String.serializer(), value.presentmentCurrency)
            }
            // price goes through Double.serializer, matching the Double read at index 22 in
            // deserialize.
            if (output.shouldEncodeElementDefault(descriptor, 22) || value.price != null) {
                output.encodeNullableSerializableElement(descriptor, 22, Double.serializer(), value.price)
            }
            if (output.shouldEncodeElementDefault(descriptor, 23) || value.productTitle != null) {
                output.encodeNullableSerializableElement(descriptor, 23, String.serializer(), value.productTitle)
            }
            // The inner String.serializer is not nullable, so the list itself may be null but none
            // of its entries may be. This is the same wrapping used at index 24 in
            // childSerializers and in deserialize.
            if (output.shouldEncodeElementDefault(descriptor, 24) || value.properties != null) {
                output.encodeNullableSerializableElement(descriptor, 24, ListSerializer(String.serializer()), value.properties)
            }
            if (output.shouldEncodeElementDefault(descriptor, 25) || value.quantity != null) {
                output.encodeNullableSerializableElement(descriptor, 25, Int.serializer(), value.quantity)
            }
            if (output.shouldEncodeElementDefault(descriptor, 26) || value.rechargeProductId != null) {
                output.encodeNullableSerializableElement(descriptor, 26, Int.serializer(), value.rechargeProductId)
            }
            // Indices 27 and 28 are written with Long.serializer to match their Long properties
            // and the Long reads in deserialize. Using Int.serializer here would not compile
            // against a Long value.
            if (output.shouldEncodeElementDefault(descriptor, 27) || value.shopifyProductId != null) {
                output.encodeNullableSerializableElement(descriptor, 27, Long.serializer(), value.shopifyProductId)
            }
            if (output.shouldEncodeElementDefault(descriptor, 28) || value.shopifyVariantId != null) {
                output.encodeNullableSerializableElement(descriptor, 28, Long.serializer(), value.shopifyVariantId)
            }
            if (output.shouldEncodeElementDefault(descriptor, 29) || value.sku != null) {
                output.encodeNullableSerializableElement(descriptor, 29, String.serializer(), value.sku)
            }
            if (output.shouldEncodeElementDefault(descriptor, 30) || value.skuOverride != null) {
                output.encodeNullableSerializableElement(descriptor, 30, Boolean.serializer(), value.skuOverride)
            }
            if (output.shouldEncodeElementDefault(descriptor, 31) || value.status != null) {
                output.encodeNullableSerializableElement(descriptor, 31, String.serializer(), value.status)
            }
            if (output.shouldEncodeElementDefault(descriptor, 32) || value.updatedAt != null) {
                output.encodeNullableSerializableElement(descriptor, 32, String.serializer(), value.updatedAt)
            }
            if (output.shouldEncodeElementDefault(descriptor, 33) || value.variantTitle != null) {
                output.encodeNullableSerializableElement(descriptor, 33, String.serializer(), value.variantTitle)
            }
            // endStructure closes the object opened by beginStructure above. It runs after all 34
            // checks, whether or not any element was written. With every field null and defaults
            // not requested, the result is an empty object.
            output.endStructure(descriptor)
        }
    }
}
