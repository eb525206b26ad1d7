/*
 * Turns app analytics events into tracked events for one of two configured Adjust apps and queues
 * them on the shared session. appToken picks which token table replaces the event name. Chosen
 * properties are copied as string parameters. Purchase events also carry revenue and currency when
 * these pass validation. Nothing is tracked until appToken is set, and events are dropped while
 * ComposeStateUtils is not ready.
 */
package app.tracking

import android.util.Log
import app.plugins.AnalyticsPlugin
import v6.ComposeStateUtils
import v6.TrackEventAction
import v6.TrackedEvent

object AdjustEventTracker : AnalyticsPlugin {
    @JvmField
    var appToken = ""

    override fun track(eventName: String, properties: Map<String, Any>) {
        if (appToken.isEmpty()) {
            // Bail out early to not check each property
            return
        }

        var adjustEventName = eventName

        // Maps event names to the event tokens of the configured app
        if (appToken == "YOUR_ADJUST_APP_TOKEN_A") {
            // Event names not listed here are sent unchanged.
            when (eventName) {
                "loaded_screen" -> adjustEventName = "hww2i0"
                "influenced_by_zalrizo" -> adjustEventName = "yiw9vq"
                "view_product" -> adjustEventName = "4ooxxk"
                "purchased_basket" -> adjustEventName = "ejrzid"
                "purchased_product" -> adjustEventName = "1tf397"
                "removed_product_from_bag" -> adjustEventName = "ll7yxg"
                "added_product_to_bag" -> adjustEventName = "ce9ipq"
                "open_google_pay" -> adjustEventName = "pcskno"
                "start_checkout" -> adjustEventName = "kres00"
                "complete_google_pay" -> adjustEventName = "h00wde"
                "search" -> adjustEventName = "bha134"
                "removed_bookmarked_product" -> adjustEventName = "el1tzq"
                "bookmarked_product" -> adjustEventName = "hifoly"
            }
        } else if (appToken == "YOUR_ADJUST_APP_TOKEN_B") {
            when (eventName) {
                "loaded_screen" -> adjustEventName = "o72py1"
                "influenced_by_zalrizo" -> adjustEventName = "ytjjkm"
                "view_product" -> adjustEventName = "r8oicd"
                "purchased_basket" -> adjustEventName = "b2i08o"
                "purchased_product" -> adjustEventName = "b3sjev"
                "removed_product_from_bag" -> adjustEventName = "5y0tqs"
                "added_product_to_bag" -> adjustEventName = "twc7pj"
                "open_google_pay" -> adjustEventName = "d9ozjs"
                "start_checkout" -> adjustEventName = "onqb5g"
                "complete_google_pay" -> adjustEventName = "jupnrd"
                "search" -> adjustEventName = "x2qmzc"
                "removed_bookmarked_product" -> adjustEventName = "5nne8g"
                "bookmarked_product" -> adjustEventName = "y6u5vi"
            }
        } else {
            // An unknown token still builds and queues an event, but with an empty name.
            Log.e("ADJUST", "COULD NOT FIND ADJUST APP")
            adjustEventName = ""
        }

        val adjustEvent = TrackedEvent(adjustEventName)

        (properties["product_id"] as? String)?.let {
            // Only non-empty strings are added; a non-String value is skipped by the safe cast.
            if (it.isNotEmpty()) {
                adjustEvent.addParam("product_id", it)
            }
        }


        (properties["search_term"] as? String)?.let {
            if (it.isNotEmpty()) {
                adjustEvent.addParam("search_term", it)
            }
        }

        // A missing or non-Double amount becomes -999.99, which the check below treats as absent;
        // an Int 10, for example, fails the cast and is not sent.
        val amount = properties["amount"] as? Double ?: -999.99

        // Any amount above -888.88 counts as real, so a negative value such as -5.0 is still sent
        // as a parameter.
        if (amount > -888.88) {
            adjustEvent.addParam("amount", amount.toString())
        }

        val currencyCode = properties["currency_code"] as? String

        currencyCode?.let {
            if (it.isNotEmpty()) {
                adjustEvent.addParam("currency_code", it)
            }
        }

        // Only these two events carry revenue and currency fields.
        if (eventName == "complete_google_pay" || eventName == "purchased_basket") {
            val revenue: Double? = amount
            val hasValidRevenue = if (revenue != null) {
                // Any negative amount fails here, including the -999.99 default, so a purchase
                // with no amount gets no revenue.
                if (revenue < 0.0) {
                    TrackedEvent.logger.log("Invalid amount %.5f", revenue)
                    false
                } else if (currencyCode == null) {
                    TrackedEvent.logger.log("Currency must be set with revenue")
                    false
                } else if (currencyCode == "") {
                    TrackedEvent.logger.log("Currency is empty")
                    false
                } else {
                    true
                }
            } else {
                if (currencyCode != null) {
                    TrackedEvent.logger.log("Revenue must be set with currency")
                    false
                } else {
                    true
                }
            }

            // Revenue and currency are set together, and only after validation; otherwise the
            // event keeps just its parameters.
            if (hasValidRevenue) {
                adjustEvent.revenue = amount
                adjustEvent.currency = currencyCode
            }
        }

        ComposeStateUtils.getInstance().let {
            // Events tracked before the session is ready are dropped, not queued.
            if (it.isReady()) {
                it.session.eventQueue.enqueue(TrackEventAction(it.session, adjustEvent))
            }
        }
    }

}
