/*
 * Keeps a shared tokenizationSpecification JSON slot; initialise does nothing and
 * generateGooglePayToken always returns null.
 */
package com.dorravex.android.modules.stripe

import android.content.Context
import org.json.JSONObject

class StripeUtil {
    companion object {

        var tokenizationSpecification: JSONObject? = null

        fun initialise(context: Context, stripeKey: String) {
        }

        fun generateGooglePayToken(token: String): String? = null
    }
}
