package account

import app.di.StorefrontClientProvider
import app.preferences.ShopifySessionStore
import app.venn.core.AppSettings
import app.venn.core.Resettable
import app.account.ShopifyCustomerDetails

class CustomerRepository(
    val shopifySharedPreferences: ShopifySessionStore,
    val shopifyGraphClientFactory: StorefrontClientProvider,
    val vennSharedPreferences: AppSettings
) : Resettable {

    /**
     * Cleared by reset, so cached details never outlive a Resettable reset.
     */
    var cachedCustomer: ShopifyCustomerDetails? = null

    override fun reset() {
        cachedCustomer = null
    }
}
