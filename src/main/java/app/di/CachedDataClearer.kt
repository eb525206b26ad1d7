/*
 * Wipes cached and per-user state at three levels: cached data only, logout, and store change. A
 * store change calls the settings fetchProfile, then runs the logout steps, then the cached-data
 * step.
 */
package app.di

import account.AddressRepository
import account.CustomerRepository
import androidx.core.content.edit
import app.account.LoginService
import app.preferences.ShopifySessionStore
import app.venn.core.AppSettings
import app.venn.core.Resettable
import com.dorravex.android.application.PushNotificationTopicSubscriptionWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import javax.inject.Provider

class CachedDataClearer(
    private val cacheFile: InfoConfigCache,
    private val vennSharedPreferences: AppSettings,
    private val shopifySharedPreferences: ShopifySessionStore,
    private val shopifyAddressService: AddressRepository,
    private val shopifyCustomerDetailsService: CustomerRepository,
    private val appServices: LoginService,
    private val resettable: Provider<Set<@JvmSuppressWildcards Resettable>>,
) {
    /**
     * Deletes the cached config file by its name, then resets every Resettable; the set is taken
     * from the provider on each call.
     */
    fun clearCachedData() {
        cacheFile.context.deleteFile(cacheFile.fileName)
        resettable.get().forEach { r -> r.reset() }
    }

    suspend fun clearOnLogout() {
        vennSharedPreferences.refreshState()
        shopifyAddressService.cachedAddress = null
        shopifyCustomerDetailsService.cachedCustomer = null
        // Each key is nulled in its own edit block, so every key gets a separate asynchronous
        // apply.
        shopifySharedPreferences.preferences.apply {
            edit { putString("username", null) }
            edit { putString("password", null) }
            edit { putString("customerShopifyAccessToken", null) }
            edit { putString("customerId", null) }
            edit { putString("password", null) }
        }
        // Queues one run of the push topic subscription worker before logging out of Facebook.
        WorkManager.getInstance(appServices.applicationCallback)
            .enqueue(OneTimeWorkRequest.from(PushNotificationTopicSubscriptionWorker::class.java))
        appServices.facebookAuthService.logout()
    }

    suspend fun clearOnStoreChange() {
        vennSharedPreferences.fetchProfile()
        clearOnLogout()
        clearCachedData()
    }
}
