package app.venn.core

import app.model.Address
import app.model.BasketItem
import app.model.Bookmark
import app.model.BusinessRegistration
import app.model.Customer
import app.model.DailyLog
import app.model.LegacyBasketItem
import app.model.LocalPushSettings
import app.model.RestockNotificationRecord
import app.storeinfo.LinkConfig
import java.util.Date

/**
 * Stored user and session state.
 */
interface AppSettings {
    /** A random identifier of this install, renewed at each log out. */
    var deviceIdentifier: String?
    fun saveUtmParameters(params: List<String>)
    val utmParams: List<String>
    val isSplashVideoShown: Boolean
    fun setSplashVideoShown()
    fun markOnboarded()
    fun setDeviceToken(v: String?)
    val banners: List<Bookmark>
    fun setBanners(list: List<Bookmark>)
    val billingAddress: Address?
    fun setRecentSearches(searches: List<String>)
    /**
     * Stores the string list that pendingIds reads back.
     */
    fun setCartLines(v: ArrayList<String>?)
    val isOnboarded: Boolean
    fun setNotifications(list: List<LocalPushSettings>)
    fun setAuthToken(v: String)
    val deviceToken: String?
    fun setLastSyncTime(v: Long?)
    /**
     * Coupons are typed RestockNotificationRecord, matching the coupons property.
     */
    fun setCoupons(list: List<RestockNotificationRecord>)
    fun setEmail(v: String)
    fun setPhone(v: String)
    fun setSessionId(v: String?)
    fun setRegion(v: String?)
    val isTrackingEnabled: Boolean
    val recentSearches: List<String>
    fun setSelectedStore(v: LinkConfig?)
    val deliverySlot: BusinessRegistration?
    val isDeliveryEnabled: Boolean
    fun clearErrors()
    /**
     * This suspends, so call it from a coroutine, as with refreshState.
     */
    suspend fun fetchProfile() = clearOnCloneStoreChange()
    suspend fun clearOnCloneStoreChange()
    val sessionTags: List<String>
    fun setHistory(v: List<BasketItem>)
    val promoCodes: List<String>
    val authToken: String?
    val isBanned: Boolean
    val email: String?
    fun setBillingAddress(v: Address?)
    fun setShippingAddress(v: Address?)
    val notificationList: List<LocalPushSettings>
    fun clearCache()
    val coupons: List<RestockNotificationRecord>
    suspend fun updateOrders(orders: List<DailyLog>)
    fun setUserName(v: String)
    val phone: String
    val sessionId: String?
    fun resetCart()
    val lastSyncDate: Date?
    val pendingIds: List<String>
    /**
     * The saved discount code, which the checkout sends with the order.
     */
    fun setCurrencyCode(v: String?)
    val paymentMethod: Customer?
    fun setPaymentMethod(paymentMethod: Customer?)
    val customer: Customer?
        get() = paymentMethod
    val selectedStore: LinkConfig?
    fun setWishlist(blockedIds: ArrayList<String>?)
    val isVerified: Boolean
    fun setGuest(it: Boolean)
    fun completeOnboarding()
    val isDoseNotifications: Boolean
    fun setFavoriteIds(favoriteIds: List<String>)
    /**
     * CurrencyResolver consults this only when authToken, the user's choice, is null.
     */
    val defaultCurrencyCode: String?
    val orders: List<DailyLog>
    fun setDeliverySlot(v: BusinessRegistration?)
    val lastOrderId: Long?
    val currencyCode: String?
    val region: String?
    val blockedIds: List<String>
    val isGuest: Boolean
    val history: List<BasketItem>
    val isPremium: Boolean
    fun clearSession()
    val userName: String?
    fun setLastSearch(v: String)
    /** The push token that setLastSearch keeps; the back-in-stock alerts send it. */
    val fcmToken: String
    val shippingAddress: Address?
    /** The last name that the checkout form keeps for its next visit. */
    val localUserLastName: String
    fun setLocalUserLastName(v: String)
    suspend fun refreshState()
    fun setCustomer(v: Customer?) = setPaymentMethod(v)
    val cartItems: List<LegacyBasketItem>
}
