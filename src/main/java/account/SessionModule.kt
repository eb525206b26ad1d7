/*
 * Takes three constructor arguments but stores none of them, since none is declared val, and the
 * class has no members.
 */
package account

import app.di.StorefrontClientProvider
import app.preferences.ShopifySessionStore
import app.subscription.VennEndpointClient

class SessionModule(
    shopifyGraphClientFactory: StorefrontClientProvider,
    vennEndpointClient: VennEndpointClient?,
    shopifySharedPreferences: ShopifySessionStore
) {


}
