/*
 * Holds the Shopify customer's username, id, password and access token in a SecurePreferences
 * store opened with a fixed key string and file name, and each one reads back null when unset.
 * Login state comes from the token alone, and clear resets all four fields.
 */
package com.dorravex.android.data

import android.content.Context
import com.securepreferences.SecurePreferences
import com.dorravex.android.data.util.putString
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShopifySharedPreferences @Inject constructor(context: Context) {
    private val preferences = SecurePreferences(
        context,
        /* secureKey */ "SECURE_PREFERENCES_PASSWORD",
        /* preferencesName */ "shopify_shared_preferences.xml"
    )

    var username: String?
        get() = preferences.getString("username", null)
        set(value) {
            preferences.putString("username", value)
        }

    var customerId: String?
        get() = preferences.getString("customerId", null)
        set(value) {
            preferences.putString("customerId", value)
        }

    var password: String?
        get() = preferences.getString("password", null)
        set(value) {
            preferences.putString("password", value)
        }

    var customerShopifyAccessToken: String?
        get() = preferences.getString("customerShopifyAccessToken", null)
        set(value) {
            preferences.putString("customerShopifyAccessToken", value)
        }

    /**
     * A saved username or customerId does not count here, and both an empty token and a null token
     * mean logged out.
     */
    val isLoggedIn: Boolean get() = !customerShopifyAccessToken.isNullOrEmpty()

    /**
     * Resets every account field, including the token that isLoggedIn checks.
     */
    fun clear() {
        username = null
        password = null
        customerShopifyAccessToken = null
        customerId = null
        password = null
    }
}
