/*
 * Turns basket, bookmark, payment and product-view callbacks from BasketActions into named
 * analytics events. Each callback builds a map of parameters and passes it to showDialog. Where
 * only a product id is known, the callback looks up the name and other details through
 * productsService. showDialog is the one sink for every event: it converts the map to a Bundle for
 * Firebase Analytics and forwards the same map to every registered analytics plugin, appending the
 * configured event suffix to the name in both cases. No state is kept between calls.
 */
package analytics2

import android.os.Bundle
import app.model.BasketItem
import app.plugins.AnalyticsPlugins
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal
import logging.Logger2
import products.HandlePrefixPredicate
import products.ProductsService
import app.basket.actions.BasketActions

internal class AnalyticsEventTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val vennSharedPreferences: AppSettings,
    private val productsService: ProductsService,
    private val analyticsPlugins: AnalyticsPlugins,
    private val vennConfig: VennConfig,
) : BasketActions {

    /**
     * Sends the amount as a Double, so a BigDecimal of 12.50 arrives as 12.5, and any precision a
     * Double cannot hold is lost.
     */
    override fun updateTotal(currencyCode: String, amount: BigDecimal) {
        showDialog(
            "complete_google_pay",
            hashMapOf(
                "value" to amount.toDouble(),
                "currency" to currencyCode,
            )
        )
    }

    override fun logRemovedFromBag(
        productId: String,
        variationId: String,
        sellingPlanId: String?
    ) {
        // The product name falls back to an empty string when the product is not cached, and
        // selling_plan_id is added only when a plan id is given.
        showDialog("removed_product_from_bag", hashMapOf(
            "product_id" to productId,
            "product_name" to (productsService.getProductById(productId)?.name.orEmpty()),
            "variation_id" to variationId
        ).apply { sellingPlanId?.let { put("selling_plan_id", sellingPlanId) } })
    }

    override fun clear() {
        // Sends the event with no parameters, so Firebase receives an empty Bundle and each plugin
        // an empty map.
        showDialog("open_google_pay", hashMapOf<String, Any>())
    }

    override fun logBookmarkedProduct(productId: String) {
        showDialog(
            "bookmarked_product",
            hashMapOf(
                "product_id" to productId,
                "product_name" to productsService.getProductById(productId)?.name.orEmpty(),
            )
        )
    }

    override fun logRemovedBookmark(productId: String) {
        showDialog(
            "removed_bookmarked_product",
            hashMapOf(
                "product_id" to productId,
                "product_name" to productsService.getProductById(productId)?.name.orEmpty(),
            ),
        )
    }

    override fun logAddedToBag(
        productId: String,
        variationId: String,
        sellingPlanId: String?,
        isUpsell: Boolean
    ) {
        // Upsell additions use a separate event name; the parameters match those of the removal
        // event.
        val event = if (isUpsell) EVENT_ADDED_UPSELL_TO_BASKET else EVENT_ADDED_PRODUCT_TO_BAG
        showDialog(event, hashMapOf(
            "product_id" to productId,
            "product_name" to productsService.getProductById(productId)?.name.orEmpty(),
            "variation_id" to variationId
        ).apply { sellingPlanId?.let { put("selling_plan_id", sellingPlanId) } })
    }

    override fun refresh() {
        // Nothing is logged when no paymentMethod is stored; otherwise its id and email are sent
        // as strings.
        vennSharedPreferences.paymentMethod?.let { customer ->
            showDialog(
                "influenced_by_loyalty_lion",
                hashMapOf(
                    "customer_id" to customer.id,
                    "customer_email" to customer.email
                )
            )
        }
    }

    override fun logPurchase(basket: List<BasketItem>, amount: BigDecimal, currencyCode: String) {
        // Pairs each basket item with its cached product once, so the three event groups below
        // reuse one lookup; equal basket items collapse into one map key, which still resolves for
        // each of them.
        val itemsBoughtAndCachedProducts = basket
            .map { it to productsService.getProductById(it.productId) }
            .toMap()
        showDialog(
            "purchase",
            hashMapOf(
                "value" to amount.toDouble(),
                "currency" to currencyCode,
                "items" to basket.map {
                    val productDetails = itemsBoughtAndCachedProducts[it]
                    // The price is the amount of the matching variation's price in the purchase
                    // currency, or null when the product, the variation or that currency is
                    // missing.
                    hashMapOf(
                        "item_id" to it.productId,
                        "item_name" to productDetails?.name,
                        "item_brand" to productDetails?.vendor,
                        "price" to productDetails?.variations?.find { variation ->
                            variation.variationId == it.variationId
                        }?.prices?.find { price ->
                            price.currencyCode == currencyCode
                        }?.amount,
                        "currency" to currencyCode,
                        "item_variant" to it.variationId,
                        "quantity" to it.quantity
                    )
                }.toTypedArray()
            )
        )
        showDialog(
            "purchased_basket",
            hashMapOf(
                "value" to amount.toDouble(),
                "currency" to currencyCode,
            )
        )

        // Sends one event per basket line, and each carries the whole basket amount, not the
        // line's price. A two-line basket totalling 30.00 yields purchase, purchased_basket and
        // two line events, each with value 30.0.
        basket.forEach {
            val event = if (it.upsell) "purchased_upsell" else "purchased_product"
            showDialog(
                event,
                hashMapOf(
                    "product_id" to it.productId,
                    "product_name" to itemsBoughtAndCachedProducts[it]?.name.orEmpty(),
                    "variation_id" to it.variationId,
                    "value" to amount.toDouble(),
                    "currency" to currencyCode,
                )
            )
        }
    }

    override fun showMessage(productId: String?, productHandle: String?) {
        // When both productId and productHandle are given, two view events are sent.
        productId?.let {
            showDialog(
                "viewed_shoppable_instagram_product",
                hashMapOf(
                    "product_id" to productId,
                    "product_name" to productsService.getProductById(productId)?.name.orEmpty()
                )
            )
        }
        productHandle?.let {
            // The handle resolves to the first cached product accepted by HandlePrefixPredicate;
            // with no match, the id and name are sent as empty strings.
            val product = productsService.filterCachedProducts(HandlePrefixPredicate(productHandle)).firstOrNull()
            showDialog(
                "viewed_shoppable_instagram_product",
                hashMapOf(
                    "product_id" to product?.id.orEmpty(),
                    "product_name" to product?.name.orEmpty()
                )
            )
        }
    }

    override fun showDialog(eventName: String, hashMap: HashMap<String, *>) {
        Logger2.e("Sending analytics event: $eventName - $hashMap")
        val params = Bundle().apply {
            hashMap.forEach {
                // For some reason, these values need to be parsed as Double
                if (it.key == "value" || it.key == "price")
                    // Only value and price become Doubles, and a non-Double under those keys is
                    // sent as 0.0; every other entry is stored as its toString text.
                    putDouble(it.key, (it.value as? Double) ?: 0.0)
                else
                    putString(it.key, it.value.toString())
            }

        }
        // The configured suffix is appended to the name, so with a suffix of _a the event purchase
        // is logged as purchase_a.
        firebaseAnalytics.logEvent("$eventName${vennConfig.info.dropStoreEventSuffix}", params)
        analyticsPlugins.plugins.forEach {
            // Plugins get the original values without the Bundle conversion, minus entries whose
            // value is null.
            it.track(
                name = "$eventName${vennConfig.info.dropStoreEventSuffix}",
                properties = hashMap.keys.mapNotNull { key ->
                    hashMap[key]?.let { value ->
                        key to value
                    }
                }.toMap()
            )
        }
    }

    companion object {
        const val EVENT_ADDED_UPSELL_TO_BASKET = "added_upsell_to_basket"
        const val EVENT_ADDED_PRODUCT_TO_BAG = "added_product_to_bag"
    }
}
