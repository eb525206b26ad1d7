/*
 * Keeps the session store and client provider so that getAddresses can return a SourceAdapter
 * built over a CreateSource and a MultiCallback.
 */
package account

import app.di.StorefrontClientProvider
import app.model.Address
import app.preferences.ShopifySessionStore
import app.rx.operators.SourceAdapter
import app.rx.source.CreateSource
import app.callbacks3.MultiCallback

class AddressSource(
    val shopifySharedPreferences: ShopifySessionStore,
    val shopifyGraphClientFactory: StorefrontClientProvider
) {

    fun getAddresses(): SourceAdapter<List<Address>> {

        return SourceAdapter(CreateSource(MultiCallback(this, 8)))
    }
}
