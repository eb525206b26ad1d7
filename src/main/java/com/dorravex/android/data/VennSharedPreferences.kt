/*
 * Stores per-user and per-store state in a private SharedPreferences file. It holds plain strings,
 * a Long timestamp, and objects and lists that the util extension helpers serialize with the
 * injected Moshi instance. Each property reads from and writes to preferences directly on every
 * access, with nothing cached in fields. The two reset methods form a chain:
 * clearOnCloneStoreChange runs clearOnLogout first and then empties the store-bound lists and the
 * currency.
 */
package com.dorravex.android.data

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.dorravex.android.data.util.getAddress
import com.dorravex.android.data.util.getBasketItemList
import com.dorravex.android.data.util.getBusinessRegistration
import com.dorravex.android.data.util.getBookmarkList
import com.dorravex.android.data.util.getCustomer
import com.dorravex.android.data.util.getLegacyBasketItemList
import com.dorravex.android.data.util.getRestockNotificationList
import com.dorravex.android.data.util.getStringList
import com.dorravex.android.data.util.putAddress
import com.dorravex.android.data.util.putBasketItemList
import com.dorravex.android.data.util.putBusinessRegistration
import com.dorravex.android.data.util.putBookmarkList
import com.dorravex.android.data.util.putCustomer
import com.dorravex.android.data.util.putLegacyBasketItemList
import com.dorravex.android.data.util.putLong
import com.dorravex.android.data.util.putRestockNotificationList
import com.dorravex.android.data.util.putString
import com.dorravex.android.data.util.putStringList
import com.dorravex.android.model.Address
import com.dorravex.android.model.BusinessRegistration
import com.dorravex.android.model.Customer
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VennSharedPreferences @Inject constructor(
    context: Context,
    private val moshi: Moshi,
) {
    companion object {
        /**
         * This constant is also the SharedPreferences file name, so changing it would open a
         * different, empty file.
         */
        val VENN_SHARED_PREFERENCES = "VENN_SHARED_PREFERENCES"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(VENN_SHARED_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Non-null String properties such as this one read an unset key as an empty string rather than
     * null.
     */
    var fcmToken: String
        get() = preferences.getString("fcmToken", "") ?: ""
        set(value) {
            preferences.putString("fcmToken", value)
        }

    var email: String
        get() = preferences.getString("email", "") ?: ""
        set(value) {
            preferences.putString("email", value)
        }

    var currencyCodeSelected: String?
        get() = preferences.getString("currencyCodeSelected", null)
        set(value) {
            preferences.putString("currencyCodeSelected", value)
        }

    var firstName: String
        get() = preferences.getString("firstName", "") ?: ""
        set(value) {
            preferences.putString("firstName", value)
        }

    var lastName: String
        get() = preferences.getString("lastName", "") ?: ""
        set(value) {
            preferences.putString("lastName", value)
        }

    var phone: String
        get() = preferences.getString("phone", "") ?: ""
        set(value) {
            preferences.putString("phone", value)
        }

    /**
     * Object and list properties hand parsing and encoding to the util extensions, passing the
     * shared Moshi instance and their own key.
     */
    var billingAddress: Address?
        get() = preferences.getAddress(moshi, "billingAddress")
        set(value) {
            preferences.putAddress(moshi, "billingAddress", value)
        }

    var shippingAddress: Address?
        get() = preferences.getAddress(moshi, "shippingAddress")
        set(value) {
            preferences.putAddress(moshi, "shippingAddress", value)
        }

    var customer: Customer?
        get() = preferences.getCustomer(moshi, "customer")
        set(value) {
            preferences.putCustomer(moshi, "customer", value)
        }

    var business: BusinessRegistration?
        get() = preferences.getBusinessRegistration(moshi, "businessRegistration")
        set(value) {
            preferences.putBusinessRegistration(moshi, "businessRegistration", value)
        }

    /**
     * bookmarks holds plain strings, while improvedBookmarks holds Bookmark objects under a
     * separate key. Both are kept, and both are emptied on a store change.
     */
    var bookmarks: List<String>
        get() = preferences.getStringList(moshi, "bookmarks")
        set(value) {
            preferences.putStringList(moshi, "bookmarks", value)
        }

    var improvedBookmarks: List<Bookmark>
        get() = preferences.getBookmarkList(moshi, "improvedBookmarks")
        set(value) {
            preferences.putBookmarkList(moshi, "improvedBookmarks", value)
        }

    var restockNotifications: List<RestockNotificationRecord>
        get() = preferences.getRestockNotificationList(moshi, "restockNotifications")
        set(value) {
            preferences.putRestockNotificationList(moshi, "restockNotifications", value)
        }

    var shippingDestinations: List<String>
        get() = preferences.getStringList(moshi, "shippingDestinations")
        set(value) {
            preferences.putStringList(moshi, "shippingDestinations", value)
        }

    /**
     * The legacy list lives under the key basket and the current one under newBasket, so renaming
     * either key would leave the data already saved under it unread.
     */
    var legacyBasket: List<LegacyBasketItem>
        get() = preferences.getLegacyBasketItemList(moshi, "basket")
        set(value) {
            preferences.putLegacyBasketItemList(moshi, "basket", value)
        }

    var basket: List<BasketItem>
        get() = preferences.getBasketItemList(moshi, "newBasket")
        set(value) {
            preferences.putBasketItemList(moshi, "newBasket", value)
        }

    var recentlyViewed: List<String>
        get() = preferences.getStringList(moshi, "recentlyViewed")
        set(value) {
            preferences.putStringList(moshi, "recentlyViewed", value)
        }

    // A negative stored value means "not scheduled".
    var finalAbandonedBasketNotificationScheduledAt: Long?
        get() {
            // Because the default is -1, an absent key also reads as null. A stored 0 comes back
            // as 0, while -5 becomes null.
            val scheduledAt = preferences.getLong("finalAbandonedBasketNotificationScheduledAt", -1L)
            return if (scheduledAt < 0L) null else scheduledAt
        }
        set(value) {
            // Null is saved as -1, so setting any negative time also reads back as null.
            preferences.putLong("finalAbandonedBasketNotificationScheduledAt", value ?: -1L)
        }

    /**
     * Only customer and business are reset; names, email, phone, addresses and the basket stay
     * stored.
     */
    fun clearOnLogout() {
        customer = null
        business = null
    }

    /**
     * Drops everything tied to the current store: the logout fields, the lists and the selected
     * currency. fcmToken, email, names, phone and both addresses are kept.
     */
    fun clearOnCloneStoreChange() {
        clearOnLogout()
        recentlyViewed = emptyList()
        basket = emptyList()
        legacyBasket = emptyList()
        shippingDestinations = emptyList()
        restockNotifications = emptyList()
        improvedBookmarks = emptyList()
        bookmarks = emptyList()
        // Setting null here leaves no currency selected, whereas the lists above are set to empty.
        currencyCodeSelected = null
    }
}
