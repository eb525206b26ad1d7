/*
 * Loads the signed-in customer's name and email from the Storefront API and copies them into the
 * app settings. fetchCustomerDetails blocks the calling thread until CustomerDetailsFetcher emits,
 * and onCustomerLoaded then writes the three values. reset sets cachedCustomer to null, and
 * nothing in this class fills it.
 */
package account

import app.di.StorefrontClientProvider
import app.preferences.ShopifySessionStore
import app.venn.core.AppSettings
import app.venn.core.Resettable
import app.account.ShopifyCustomerDetails
import com.shopify.buy3.Storefront
import io.reactivex.Observable

class CustomerRepository(
    val shopifySharedPreferences: ShopifySessionStore,
    val shopifyGraphClientFactory: StorefrontClientProvider,
    val vennSharedPreferences: AppSettings
) : Resettable {

    /**
     * reset sets this to null; fetchCustomerDetails neither reads nor writes it.
     */
    var cachedCustomer: ShopifyCustomerDetails? = null

    override fun reset() {
        cachedCustomer = null
    }

    /** The signed-in customer's name and email, as the store gives them; waits for the answer. */
    fun fetchCustomerDetails(): ShopifyCustomerDetails = Observable.create<ShopifyCustomerDetails> { emitter ->
        shopifyGraphClientFactory.getClient().queryGraph(Storefront.query { root ->
            root.customer(shopifySharedPreferences.getAccessToken()) { it.firstName().lastName().email() }
        }).enqueue(CustomerDetailsFetcher(emitter))
    }.blockingFirst()

    /** Keeps the loaded details where the checkout forms read them. */
    fun onCustomerLoaded(details: ShopifyCustomerDetails) {
        // Each value is written as given, so empty strings replace whatever the settings held
        // before.
        vennSharedPreferences.setUserName(details.firstName)
        vennSharedPreferences.setLocalUserLastName(details.lastName)
        vennSharedPreferences.setEmail(details.emailAddress)
    }
}
