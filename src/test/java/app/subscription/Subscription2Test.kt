/*
 * Decodes a subscriptions answer with JsonSettings.json and encodes its one subscription back,
 * checking that snake_case keys and "id" map to the model's fields.
 */
package app.subscription

import app.shared.image.JsonSettings
import org.junit.Assert.assertEquals
import org.junit.Test

/** The subscriptions answer as the subscription screens read it, through its hand-written serializer. */
class Subscription2Test {

    @Test
    fun snakeCaseKeysAndIdAreReadAndWrittenBack() {
        val data = JsonSettings.json.decodeFromString(
            SubscriptionData.serializer(),
            """{"subscriptions":[{"id":5,"product_title":"Tea","price":9.5,"properties":["a"],"shopify_variant_id":12345678901,"extra":1}]}""",
        )
        val subscription = data.subscriptions.single()
        assertEquals(5, subscription.subscriptionId)
        assertEquals("Tea", subscription.productTitle)
        // 12345678901 is above Int's maximum, so the variant id has to be held as a Long.
        assertEquals(12345678901L, subscription.shopifyVariantId)
        assertEquals(listOf("a"), subscription.properties)

        val written = JsonSettings.json.encodeToString(Subscription2.serializer(), subscription)
        // The "extra" key that was read in is not written out, and the keys come out in this
        // order, not in the input's order.
        assertEquals("""{"id":5,"price":9.5,"product_title":"Tea","properties":["a"],"shopify_variant_id":12345678901}""", written)
    }
}
