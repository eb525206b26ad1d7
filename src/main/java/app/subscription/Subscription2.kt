package app.subscription

import di.ActivityScopeModule
import ux.KSerializer
import ux.Serializable
import ux.UnknownFieldException
import vx.nullable
import wx.SerialDescriptor
import xx.Decoder
import xx.Encoder
import yx.BooleanSerializer
import yx.DoubleSerializer
import yx.GeneratedSerializer
import yx.IntSerializer
import yx.LongSerializer
import yx.PluginGeneratedSerialDescriptor
import yx.StringSerializer
import yx.e_2

/**
 * Every property is nullable and defaults to null, so an element missing from the input leaves
 * that property null. The property order here matches the descriptor indices 0 to 33. If a
 * property is reordered, added or removed, the descriptor, childSerializers, both index lists in
 * deserialize and serialize, and the constructor call must all change the same way.
 */
@Serializable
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

    // Labels use the serial names rather than property names, for example id instead of
    // subscriptionId. This lets a logged value be matched against the serialized form. The prefix
    // is Subscription, not the class name.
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

    companion object {
        /**
         * The companion returns the hand-written SubscriptionSerializer object, so every caller of
         * serializer() shares one instance and one descriptor.
         */
        fun serializer(): KSerializer<Subscription2> = SubscriptionSerializer
    }

    object SubscriptionSerializer : GeneratedSerializer<Subscription2> {

        /**
         * The descriptor's serial name is a fixed string, not the Kotlin class name, so renaming
         * or moving this class does not change it. The count 34 must equal the number of
         * addElement calls below.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.example.network.Subscription",
            SubscriptionSerializer,
            34
        ).apply {
            // The true flag marks each element as optional, so input may leave out any of these
            // keys without failing. Element names are the snake_case keys of the serialized form,
            // and their position gives the index used everywhere else in this serializer.
            addElement("address_id", true)
            addElement("analytics_data", true)
            addElement("cancellation_reason", true)
            addElement("cancellation_reason_comments", true)
            addElement("cancelled_at", true)
            addElement("charge_interval_frequency", true)
            addElement("created_at", true)
            addElement("customer_id", true)
            addElement("email", true)
            addElement("expire_after_specific_number_of_charges", true)
            addElement("has_queued_charges", true)
            // The key "id" is read into and written from subscriptionId at index 11. This is the
            // one element whose name does not follow its property name.
            addElement("id", true)
            addElement("is_prepaid", true)
            addElement("is_skippable", true)
            addElement("is_swappable", true)
            addElement("max_retries_reached", true)
            addElement("next_charge_scheduled_at", true)
            addElement("order_day_of_month", true)
            addElement("order_day_of_week", true)
            addElement("order_interval_frequency", true)
            addElement("order_interval_unit", true)
            addElement("presentment_currency", true)
            addElement("price", true)
            addElement("product_title", true)
            addElement("properties", true)
            addElement("quantity", true)
            addElement("recharge_product_id", true)
            addElement("shopify_product_id", true)
            addElement("shopify_variant_id", true)
            addElement("sku", true)
            addElement("sku_override", true)
            addElement("status", true)
            addElement("updated_at", true)
            addElement("variant_title", true)
        }

        /**
         * Subscription2 has no type parameters, so this returns an empty array.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = ActivityScopeModule.EMPTY_SERIALIZERS

        /**
         * The entry at position n serializes element n, so this order must match the addElement
         * order above. Each one is wrapped with nullable so that an explicit null in the input
         * decodes as null instead of failing.
         */
        override fun childSerializers() = arrayOf<KSerializer<*>>(
            IntSerializer.nullable,
            AnalyticsData.AnalyticsDataSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            DoubleSerializer.nullable,
            StringSerializer.nullable,
            e_2(StringSerializer, 0).nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )

        /**
         * Each property starts as null and is overwritten only when its key is read. Properties
         * typed as String, such as createdAt, nextChargeScheduledAt and orderIntervalFrequency,
         * are kept as the raw text from the input and are not parsed into dates or numbers.
         */
        override fun deserialize(decoder: Decoder): Subscription2 {
            val descriptor = descriptor
            // beginStructure and endStructure must bracket every element read. Decoding an element
            // outside that pair is not supported by the Decoder.
            val compositeDecoder = decoder.beginStructure(descriptor)
            compositeDecoder.decodeSequentially()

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
                // structure. An index outside 0 to 33 throws UnknownFieldException instead of
                // being skipped.
                when(val i = compositeDecoder.decodeElementIndex(descriptor)) {
                    // The current value is passed in as the previous value. If a key appears
                    // twice, the serializer decides whether the second occurrence replaces or
                    // merges with the first.
                    0 -> addressId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer, addressId)
                    1 -> analyticsData = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, AnalyticsData.AnalyticsDataSerializer, analyticsData)
                    2 -> cancellationReason = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, cancellationReason)
                    3 -> cancellationReasonComments = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, cancellationReasonComments)
                    4 -> cancelledAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, cancelledAt)
                    5 -> chargeIntervalFrequency = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, chargeIntervalFrequency)
                    6 -> createdAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, createdAt)
                    7 -> customerId = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, IntSerializer, customerId)
                    8 -> email = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer, email)
                    9 -> expireAfterSpecificNumberOfCharges = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer, expireAfterSpecificNumberOfCharges)
                    10 -> hasQueuedCharges = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, IntSerializer, hasQueuedCharges)
                    11 -> subscriptionId = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, IntSerializer, subscriptionId)
                    12 -> isPrepaid = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer, isPrepaid)
                    13 -> isSkippable = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, BooleanSerializer, isSkippable)
                    14 -> isSwappable = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, BooleanSerializer, isSwappable)
                    15 -> maxRetriesReached = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, IntSerializer, maxRetriesReached)
                    16 -> nextChargeScheduledAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, StringSerializer, nextChargeScheduledAt)
                    17 -> orderDayOfMonth = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, StringSerializer, orderDayOfMonth)
                    18 -> orderDayOfWeek = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, StringSerializer, orderDayOfWeek)
                    19 -> orderIntervalFrequency = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, StringSerializer, orderIntervalFrequency)
                    20 -> orderIntervalUnit = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, StringSerializer, orderIntervalUnit)
                    21 -> presentmentCurrency = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, StringSerializer, presentmentCurrency)
                    22 -> price = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, DoubleSerializer, price)
                    23 -> productTitle = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, StringSerializer, productTitle)
                    // The properties list is read with e_2(StringSerializer, 0) here, in
                    // childSerializers and in serialize. All three must stay identical or the
                    // write and read formats will disagree.
                    24 -> properties = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, e_2(StringSerializer, 0), properties)
                    25 -> quantity = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, IntSerializer, quantity)
                    26 -> rechargeProductId = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, IntSerializer, rechargeProductId)
                    27 -> shopifyProductId = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, LongSerializer, shopifyProductId)
                    28 -> shopifyVariantId = compositeDecoder.decodeNullableSerializableElement(descriptor, 28, LongSerializer, shopifyVariantId)
                    29 -> sku = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, StringSerializer, sku)
                    30 -> skuOverride = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, BooleanSerializer, skuOverride)
                    31 -> status = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, StringSerializer, status)
                    32 -> updatedAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, StringSerializer, updatedAt)
                    33 -> variantTitle = compositeDecoder.decodeNullableSerializableElement(descriptor, 33, StringSerializer, variantTitle)
                    -1 -> break
                    else -> throw UnknownFieldException(i)
                }
            }
            // endStructure must run after the loop so the decoder consumes the end of this object.
            // Without it, the next read in the enclosing structure starts in the wrong place.
            compositeDecoder.endStructure(descriptor)
            // Keys that never appeared keep their initial null, which matches the constructor
            // defaults. For example, input holding only "id" and "price" produces an object where
            // only subscriptionId and price are set.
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
         * Writes elements in index order 0 to 33 with the same serializers used for reading. A
         * value written here therefore decodes back to an equal Subscription2.
         */
        override fun serialize(encoder: Encoder, value: Subscription2) {
            val descriptor = descriptor
            // The descriptor passed here must be the same one used for each element call and for
            // endStructure, because element indices are resolved against it.
            val output = encoder.beginStructure(descriptor)
            // Each field is written when the output asks for it or when it is set
            if (output.o(descriptor) || value.addressId != null) {
                // When the check above is false, a null field is left out entirely rather than
                // written as an explicit null. Reading it back still gives null because every
                // default is null, so the round trip keeps the same value.
                output.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.addressId)
            }
            if (output.o(descriptor) || value.analyticsData != null) {
                output.encodeNullableSerializableElement(descriptor, 1, AnalyticsData.AnalyticsDataSerializer, value.analyticsData)
            }
            if (output.o(descriptor) || value.cancellationReason != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.cancellationReason)
            }
            if (output.o(descriptor) || value.cancellationReasonComments != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.cancellationReasonComments)
            }
            if (output.o(descriptor) || value.cancelledAt != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.cancelledAt)
            }
            if (output.o(descriptor) || value.chargeIntervalFrequency != null) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.chargeIntervalFrequency)
            }
            if (output.o(descriptor) || value.createdAt != null) {
                output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.createdAt)
            }
            if (output.o(descriptor) || value.customerId != null) {
                output.encodeNullableSerializableElement(descriptor, 7, IntSerializer, value.customerId)
            }
            if (output.o(descriptor) || value.email != null) {
                output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.email)
            }
            if (output.o(descriptor) || value.expireAfterSpecificNumberOfCharges != null) {
                output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.expireAfterSpecificNumberOfCharges)
            }
            if (output.o(descriptor) || value.hasQueuedCharges != null) {
                output.encodeNullableSerializableElement(descriptor, 10, IntSerializer, value.hasQueuedCharges)
            }
            if (output.o(descriptor) || value.subscriptionId != null) {
                output.encodeNullableSerializableElement(descriptor, 11, IntSerializer, value.subscriptionId)
            }
            if (output.o(descriptor) || value.isPrepaid != null) {
                output.encodeNullableSerializableElement(descriptor, 12, BooleanSerializer, value.isPrepaid)
            }
            if (output.o(descriptor) || value.isSkippable != null) {
                output.encodeNullableSerializableElement(descriptor, 13, BooleanSerializer, value.isSkippable)
            }
            if (output.o(descriptor) || value.isSwappable != null) {
                output.encodeNullableSerializableElement(descriptor, 14, BooleanSerializer, value.isSwappable)
            }
            if (output.o(descriptor) || value.maxRetriesReached != null) {
                output.encodeNullableSerializableElement(descriptor, 15, IntSerializer, value.maxRetriesReached)
            }
            if (output.o(descriptor) || value.nextChargeScheduledAt != null) {
                output.encodeNullableSerializableElement(descriptor, 16, StringSerializer, value.nextChargeScheduledAt)
            }
            if (output.o(descriptor) || value.orderDayOfMonth != null) {
                output.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.orderDayOfMonth)
            }
            if (output.o(descriptor) || value.orderDayOfWeek != null) {
                output.encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.orderDayOfWeek)
            }
            if (output.o(descriptor) || value.orderIntervalFrequency != null) {
                output.encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.orderIntervalFrequency)
            }
            if (output.o(descriptor) || value.orderIntervalUnit != null) {
                output.encodeNullableSerializableElement(descriptor, 20, StringSerializer, value.orderIntervalUnit)
            }
            if (output.o(descriptor) || value.presentmentCurrency != null) {
                output.encodeNullableSerializableElement(descriptor, 21, StringSerializer, value.presentmentCurrency)
            }
            if (output.o(descriptor) || value.price != null) {
                // price is a Double, so decimal amounts are stored as binary approximations. For
                // example, 19.99 is not held exactly, and sums of several prices can differ from
                // the decimal total in the last digits.
                output.encodeNullableSerializableElement(descriptor, 22, DoubleSerializer, value.price)
            }
            if (output.o(descriptor) || value.productTitle != null) {
                output.encodeNullableSerializableElement(descriptor, 23, StringSerializer, value.productTitle)
            }
            if (output.o(descriptor) || value.properties != null) {
                output.encodeNullableSerializableElement(descriptor, 24, e_2(StringSerializer, 0), value.properties)
            }
            if (output.o(descriptor) || value.quantity != null) {
                output.encodeNullableSerializableElement(descriptor, 25, IntSerializer, value.quantity)
            }
            if (output.o(descriptor) || value.rechargeProductId != null) {
                output.encodeNullableSerializableElement(descriptor, 26, IntSerializer, value.rechargeProductId)
            }
            if (output.o(descriptor) || value.shopifyProductId != null) {
                // The two shopify ids are Long and hold values up to 9,223,372,036,854,775,807.
                // The Int fields such as customerId and rechargeProductId cannot hold values above
                // 2,147,483,647.
                output.encodeNullableSerializableElement(descriptor, 27, LongSerializer, value.shopifyProductId)
            }
            if (output.o(descriptor) || value.shopifyVariantId != null) {
                output.encodeNullableSerializableElement(descriptor, 28, LongSerializer, value.shopifyVariantId)
            }
            if (output.o(descriptor) || value.sku != null) {
                output.encodeNullableSerializableElement(descriptor, 29, StringSerializer, value.sku)
            }
            if (output.o(descriptor) || value.skuOverride != null) {
                output.encodeNullableSerializableElement(descriptor, 30, BooleanSerializer, value.skuOverride)
            }
            if (output.o(descriptor) || value.status != null) {
                output.encodeNullableSerializableElement(descriptor, 31, StringSerializer, value.status)
            }
            if (output.o(descriptor) || value.updatedAt != null) {
                output.encodeNullableSerializableElement(descriptor, 32, StringSerializer, value.updatedAt)
            }
            if (output.o(descriptor) || value.variantTitle != null) {
                output.encodeNullableSerializableElement(descriptor, 33, StringSerializer, value.variantTitle)
            }
            // endStructure closes the object after all elements are written. It must run even when
            // every field was skipped, so that an all-null value still produces an empty object.
            output.endStructure(descriptor)
        }
    }
}
