package app.facebook

import android.os.Bundle
import app.plugins.AnalyticsPlugin
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

object AnalyticsForwarder : AnalyticsPlugin {
    var logger: AppEventsLogger? = null
    var appId = ""

    override fun track(eventName: String, analyticsData: Map<String, Any>) {
        // An empty appId drops every event.
        if (appId.isEmpty()) {
            return
        }

        val eventBundle = Bundle()
        var eventNameToLog = eventName

        // Only these two names are renamed; all others are logged unchanged.
        if (eventName == "added_product_to_bag") {
            eventNameToLog = "fb_mobile_add_to_cart"
        } else if (eventName == "bookmarked_product") {
            eventNameToLog = "fb_mobile_add_to_wishlist"
        }

        val productId = analyticsData["product_id"] as? String
        if (productId != null && productId.isNotEmpty()) {
            eventBundle.putString("fb_content_id", productId)
        }

        val productName = analyticsData["product_name"] as? String
        if (productName != null && productName.isNotEmpty()) {
            eventBundle.putString("fb_content", productName)
        }

        val currencyCode = analyticsData["currency_code"] as? String
        if (currencyCode != null && currencyCode.isNotEmpty()) {
            eventBundle.putString("fb_currency", currencyCode)
        }

        // A missing or non-Double amount, including an Int, becomes -999.99 and takes the no-value
        // branch.
        val amount = analyticsData["amount"] as? Double ?: -999.99
        if (amount >= 0) { // only log paid products as valueToSum
            // Only purchased_basket goes through the purchase call; other events log the amount as
            // their value.
            if (eventName == "purchased_basket") { // only log baskets (not products) as PURCHASED
                val appEventsLogger = logger
                if (appEventsLogger != null) {
                    // Building from the string keeps the shown decimal, so 19.99 stays 19.99.
                    val price = BigDecimal(amount.toString())
                    // currency_code must be a valid ISO 4217 code here; a missing or unknown code
                    // makes getInstance throw.
                    val currency = Currency.getInstance(currencyCode)
                    // The purchase call does not receive eventBundle, so product id and name are
                    // not sent with it. The SDK warns when auto-logging of purchases is also on.
                    appEventsLogger.logPurchase(price, currency)
                }
            } else {
                logger?.logEvent(eventNameToLog, amount, eventBundle)
            }
        } else { // log the rest
            logger?.logEvent(eventNameToLog, eventBundle)
        }
    }
}
