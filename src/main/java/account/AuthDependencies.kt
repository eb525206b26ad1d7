/*
 * Keeps the client provider, the session store and a nullable endpoint client together as one
 * object.
 */
package account

import app.di.StorefrontClientProvider
import app.preferences.ShopifySessionStore
import app.subscription.VennEndpointClient

class AuthDependencies(
    val shopifyGraphClientFactory: StorefrontClientProvider,
    endpointClient: VennEndpointClient?,
    val shopifySharedPreferences: ShopifySessionStore
) {

    /**
     * Null when no endpoint client was passed in; it is stored as given.
     */
    val endpointClient: VennEndpointClient? =
        endpointClient


}
