/*
 * Bundles startup services and writes two results into preferences: the destination list, through
 * setRecentSearches, and a signed-in customer's access token.
 */
package app.di

import account.AuthDependencies
import app.preferences.ShopifySessionStore
import app.subscription.VennEndpointClient
import app.venn.core.AppSettings
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import util.putString

class ConfigComponents(
    val generalPreferences: VennEndpointClient?,
    val vennSharedPreferences: AppSettings,
    val infoConfigService: StartupCoordinator,
    var shopifySharedPreferences: ShopifySessionStore,
    var userSession: AuthDependencies,
) {
    init {
        PublishSubject.create<Any>()
    }

    /**
     * Nothing in this class adds to this container or clears it.
     */
    val buffer = CompositeDisposable()

    /** Keeps the store's shipping destinations, the countries that the address and phone forms offer. */
    fun onAppInfoLoaded(destinations: List<String>) {
        Timber.i("Loaded shipping destinations to shared prefs")
        vennSharedPreferences.setRecentSearches(destinations)
    }

    fun onSignedIn(token: String) {
        Timber.i("Refreshed customer shopify access token")
        // Overwrites any earlier token under the "customerShopifyAccessToken" key in the Shopify
        // session preferences.
        shopifySharedPreferences.preferences.putString("customerShopifyAccessToken", token)
    }
}
