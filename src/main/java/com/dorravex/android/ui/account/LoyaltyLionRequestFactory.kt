/*
 * Builds the relative URL for the loyalty dashboard from the store key and the logged-in
 * customer's saved email and id.
 */
package com.dorravex.android.ui.account

import android.net.Uri
import com.dorravex.android.application.Constants
import com.dorravex.android.data.ShopifySharedPreferences
import javax.inject.Inject

class LoyaltyLionRequestFactory @Inject constructor(
    private val constants: Constants,
    private val shopifySharedPreferences: ShopifySharedPreferences
) {
    companion object {
        private const val URL_PARAM_STORE_KEY = "storekey"
        private const val URL_PARAM_CUSTOMER_EMAIL = "customerEmail"
        private const val URL_PARAM_CUSTOMER_ID = "customerId"
    }

    val requestUrl: String
        get() {
            // Rebuilt on every read, so it reflects the current preferences; only the email is
            // percent-encoded, the other values are inserted unchanged.
            return "/loyalty-lion/dashboard" +
                "?$URL_PARAM_STORE_KEY=${constants.storeKey}" +
                "&$URL_PARAM_CUSTOMER_EMAIL=${Uri.encode(shopifySharedPreferences.username)}" +
                "&$URL_PARAM_CUSTOMER_ID=${shopifySharedPreferences.customerId}"
        }
}
