/*
 * Builds a relative loyalty dashboard path from the store key and the Shopify session's username
 * and selection key; only the username is URL-encoded, as UTF-8.
 */
package app.account

import app.di.StoreKeyProvider
import app.preferences.ShopifySessionStore
import java.net.URLEncoder

class LoyaltyLinkProvider(private val storeConfig: StoreKeyProvider, private val shopifySharedPreferences: ShopifySessionStore) {

    fun getDashboardUrl() =
        "/loyalty-lion/dashboard?storekey=${storeConfig.getStoreKey()}" +
            "&customerEmail=${URLEncoder.encode(shopifySharedPreferences.getUsername().toString(), "UTF-8")}" +
            "&customerId=${shopifySharedPreferences.getSelectionKey()}"
}
