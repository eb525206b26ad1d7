/*
 * Turns an app analytics event and its Bundle into one Facebook App Events call through a logger
 * made per call. Two app event names map to Facebook's standard wishlist and cart events. Product
 * id, product name and currency are copied into a fresh Bundle only when non-empty. A non-negative
 * amount makes the call a valued event, or a purchase for the basket event; otherwise the event is
 * logged without a value.
 */
package com.dorravex.android.modules.facebook

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

class VennFacebook {
    companion object {

        fun logEvent(context: Context, eventName: String, bundle: Bundle) {
            val logger = AppEventsLogger.newLogger(context)

            // Facebook specific bundle
            val fbBundle = Bundle()

            // Names other than these two pass through unchanged, so custom events keep the app's
            // own name.
            val eventNameToUse = when (eventName) {
                "bookmarked_product" -> AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST
                "added_product_to_bag" -> AppEventsConstants.EVENT_NAME_ADDED_TO_CART
                else -> eventName
            }

            bundle.getString("product_id")?.let {
                if (it.isNotEmpty()) {
                    fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, it)
                }
            }

            bundle.getString("product_name")?.let {
                if (it.isNotEmpty()) {
                    fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, it)
                }
            }

            val currencyCodeToUse = bundle.getString("currency_code")
            if (!currencyCodeToUse.isNullOrEmpty()) {
                fbBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCodeToUse)
            }

            // The -999.99 default marks a missing amount, so any negative amount is logged without
            // a value; 0.0 still counts as a valued event.
            val amountToUse = bundle.getDouble("amount", -999.99)
            if (amountToUse >= 0) {
                if (eventName == "purchased_basket") {
                    // BigDecimal is built from the double's string form so it keeps the printed
                    // digits, e.g. 12.5 stays 12.5 rather than a binary expansion.
                    logger.logPurchase(BigDecimal(amountToUse.toString()), Currency.getInstance(currencyCodeToUse))
                } else {
                    logger.logEvent(eventNameToUse, amountToUse, fbBundle)
                }
            } else {
                logger.logEvent(eventNameToUse, fbBundle)
            }
        }
    }
}
