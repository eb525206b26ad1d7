package account

import app.di.StorefrontClientProvider
import app.model.Address
import app.preferences.ShopifySessionStore
import app.venn.core.AppSettings
import app.venn.core.Resettable
import com.shopify.buy3.Storefront
import io.reactivex.Observable
import io.reactivex.Single

class AddressRepository(
    val shopifySharedPreferences: ShopifySessionStore,
    val shopifyGraphClientFactory: StorefrontClientProvider,
    val vennSharedPreferences: AppSettings
) : Resettable {

    var cachedAddress: Address? = null

    /**
     * Order matters: the cached address comes first, then the network chain when
     * isSelectionActive, otherwise an all-empty address with no network call.
     */
    fun fetchAddress(): Single<Address> {
        return this.cachedAddress?.let {
            Single.just(it)
        } ?:
        if (this.shopifySharedPreferences.isSelectionActive()) {
            // The customer's default address, cached as it arrives.
            Observable.create<Address> { emitter ->
                shopifyGraphClientFactory.getClient().queryGraph(Storefront.query { root ->
                    root.customer(shopifySharedPreferences.getAccessToken()) { customer ->
                        customer.defaultAddress { it.address1().address2().city().province().zip().countryCodeV2() }
                    }
                }).enqueue(DefaultAddressFetcher(emitter))
            }.doOnNext { cachedAddress = it }.firstOrError()
        }
        else {
            Single.just(Address("", "", "", "", "", "", ""))
        }
    }

    /**
     * Clearing the cache makes the next fetchAddress skip it.
     */
    override fun reset() {
        cachedAddress = null
    }
}
