/*
 * Reads and changes the signed-in customer's addresses through Storefront GraphQL calls, each
 * wrapped in an Observable or Single whose emitter is handed to a result handler class. The
 * session store supplies the access token for every call. fetchAddress keeps the default address
 * in cachedAddress, which AddressSaver also overwrites after a save, and reset clears it so the
 * next fetchAddress queries again.
 */
package account

import app.di.StorefrontClientProvider
import app.model.Address
import app.preferences.ShopifySessionStore
import app.venn.core.AppSettings
import app.venn.core.Resettable
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID
import io.reactivex.Observable
import io.reactivex.Single

class AddressRepository(
    val shopifySharedPreferences: ShopifySessionStore,
    val shopifyGraphClientFactory: StorefrontClientProvider,
    val vennSharedPreferences: AppSettings
) : Resettable {

    /**
     * While set, fetchAddress returns it with no network call; fetchAddress and AddressSaver write
     * it, and reset clears it.
     */
    var cachedAddress: Address? = null

    /**
     * Chooses in order: the cached address if there is one, else a default-address query when
     * isSelectionActive() is true, else an empty address.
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
            // Seven empty strings fill Address's leading positional parameters; this value is not
            // cached, so a later call checks the session store again.
            Single.just(Address("", "", "", "", "", "", ""))
        }
    }

    /** The signed-in customer's saved addresses, as the store lists them. */
    fun fetchAddresses(): Observable<List<Address>> = Observable.create { emitter ->
        shopifyGraphClientFactory.getClient().queryGraph(Storefront.query { root ->
            root.customer(shopifySharedPreferences.getAccessToken()) { customer ->
                customer.addresses({ it.first(250) }) { list ->
                    list.edges { edge -> edge.node { it.address1().address2().city().province().zip().countryCodeV2() } }
                }
            }
        }).enqueue(AddressListFetcher(emitter))
    }

    /** Adds the address to the customer's; only its non-empty fields are sent. */
    fun saveAddress(address: Address): Observable<Address> = Observable.create { emitter ->
        val input = Storefront.MailingAddressInput()
        address.addressLine1?.takeIf { it.isNotEmpty() }?.let { input.setAddress1(it) }
        address.addressLine2?.takeIf { it.isNotEmpty() }?.let { input.setAddress2(it) }
        address.city?.takeIf { it.isNotEmpty() }?.let { input.setCity(it) }
        address.province?.takeIf { it.isNotEmpty() }?.let { input.setProvince(it) }
        address.zip?.takeIf { it.isNotEmpty() }?.let { input.setZip(it) }
        // The country field is filled from address.country, not from countryCode.
        address.country?.takeIf { it.isNotEmpty() }?.let { input.setCountry(it) }
        // AddressSaver then stores the saved address, with its new id, in cachedAddress and emits
        // it.
        shopifyGraphClientFactory.getClient().mutateGraph(Storefront.mutation { root ->
            root.customerAddressCreate(shopifySharedPreferences.getAccessToken(), input) { payload ->
                payload.customerAddress { it.address1() }.userErrors { it.field().message() }
            }
        }).enqueue(AddressSaver(this, address, emitter))
    }

    /**
     * Marks the address with this id as the customer's default, wrapping the string in a GraphQL
     * ID; cachedAddress is left as it is.
     */
    fun setDefaultAddress(addressId: String): Observable<Unit> = Observable.create { emitter ->
        shopifyGraphClientFactory.getClient().mutateGraph(Storefront.mutation { root ->
            root.customerDefaultAddressUpdate(shopifySharedPreferences.getAccessToken(), ID(addressId)) { it.userErrors { error -> error.field().message() } }
        }).enqueue(DefaultAddressSetter(emitter))
    }

    /**
     * Clears only the cached address, so no request is made here.
     */
    override fun reset() {
        cachedAddress = null
    }
}
