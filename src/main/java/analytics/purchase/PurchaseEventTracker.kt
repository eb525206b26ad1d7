/*
 * Collects the products of purchase events while a user id is set. A "purchased_product" event
 * appends a Product built from its "product_id" param, and a "purchased_basket" event empties the
 * list. Every event is ignored while userId is empty.
 */
package analytics.purchase

import app.plugins.AnalyticsPlugin
import product.Product
import validation.PriceValidator
import java.util.Collections

/**
 * Tracks purchase events and collects the products of the current purchase.
 */
object PurchaseEventTracker : AnalyticsPlugin {
    var userId: String = ""
    /**
     * Synchronized wrapper, so each add and clear holds the list's lock, but iterating over the
     * list still needs manual locking on it.
     */
    val purchasedProducts: MutableList<Product> = Collections.synchronizedList(
        mutableListOf(),
    )

    override fun track(event: String, params: Map<String, Any?>) {
        if (userId.isNotEmpty()) {
            if (event == "purchased_basket") {
                val orderTotalRaw = params["value"] as? String
                val orderTotal = orderTotalRaw?.let {
                    try {
                        if (PriceValidator.isNumeric(it)) it.toFloat() else null
                    } catch (e: NumberFormatException) {
                        null
                    }
                }
                val currencyCode = params["currency"] as? String
                purchasedProducts.clear()
            }
            if (event == "purchased_product") {
                val productId = params["product_id"] as? String
                // A missing or non-String product_id yields an empty identifier.
                purchasedProducts.add(
                    Product(
                        identifier = productId.orEmpty(),
                    ),
                )
            }
        }
    }
}
