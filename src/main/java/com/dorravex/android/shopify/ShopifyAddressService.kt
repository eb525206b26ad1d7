/*
 * Loads, creates and selects a signed-in customer's mailing addresses through the Shopify
 * Storefront GraphQL API, turning each asynchronous enqueue callback into an RxJava stream. Each
 * network method builds a query or mutation with the customer access token from
 * shopifySharedPreferences, gets a client from the factory, and wraps the callback in
 * Flowable.create with LATEST backpressure before converting to Observable. getAddress serves one
 * in-memory cached address and fetches the default address only when that cache is empty and the
 * user is logged in. saveAddress chains fetchAllAddresses, an optional create mutation and a
 * default-address mutation, updating the cache on the way; clearCache empties it so the next
 * getAddress fetches again.
 */
package com.dorravex.android.shopify

import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID
import com.dorravex.android.application.ShopifyGraphClientFactory
import com.dorravex.android.data.ShopifySharedPreferences
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.model.Address
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means every caller of this instance shares cachedAddress, so an address cached
 * by saveAddress is what later getAddress calls return.
 */
@Singleton
class ShopifyAddressService @Inject constructor(
        private val shopifySharedPreferences: ShopifySharedPreferences,
        private val shopifyGraphClientFactory: ShopifyGraphClientFactory,
        private val vennSharedPreferences: VennSharedPreferences
) {

    /**
     * Holds the last address fetched by getAddress or saved by saveAddress; it is null at start
     * and after clearCache.
     */
    private var cachedAddress: Address? = null

    /**
     * A cached address is returned at once with no network call; only when the cache is null does
     * the when below choose between a fetch and an all-empty Address.
     */
    fun getAddress(): Observable<Address> =
            cachedAddress?.let { Observable.just(it) } ?:
                when {
                    // Each fetched address is cached first, then copied into
                    // vennSharedPreferences.
                    shopifySharedPreferences.isLoggedIn -> fetchDefaultAddress()
                            .doOnNext {
                                cachedAddress = it
                            }
                            .doOnNext {
                                // The same default address is stored as both billing and shipping
                                // address.
                                vennSharedPreferences.billingAddress = it
                                vennSharedPreferences.shippingAddress = it
                            }
                    else -> Observable.just(Address("", "", "", "", "", "", ""))
                }

    /**
     * Does not read or write cachedAddress itself; only getAddress caches its result. The token is
     * read when the query is built, which happens on subscription.
     */
    fun fetchDefaultAddress(): Observable<Address> =
            Flowable.create<Address>({ emitter ->
                val query = Storefront.query({ query ->
                    query.customer(shopifySharedPreferences.customerShopifyAccessToken, { query ->
                        query.defaultAddress { query ->
                            query.address1().address2().city().province().zip().country().countryCodeV2()
                        }
                    })
                })
                // The callback runs later, off the caller's thread, and ends in either one onNext
                // or one onError.
                shopifyGraphClientFactory.get().queryGraph(query).enqueue { result ->
                    when (result) {
                        is GraphCallResult.Success -> {
                            // A null data object is handled the same as a missing customer.
                            val customer = result.response.data?.customer
                            // A customer with no default address is not an error: the nullable
                            // address turns every field into an empty string, so an Address of all
                            // empty strings is emitted.
                            if (customer == null) emitter.onError(RuntimeException("Query default address graph call result contained no customer"))
                            else customer.defaultAddress.let { address ->
                                Address(
                                        address?.address1 ?: "",
                                        address?.address2 ?: "",
                                        address?.city ?: "",
                                        address?.province ?: "",
                                        address?.zip ?: "",
                                        (address?.countryCodeV2 ?: "").toString(),
                                        address?.phone ?: "",
                                        address?.id?.toString() ?: ""
                                ).let { emitter.onNext(it) }
                            }
                        }
                        is GraphCallResult.Failure -> emitter.onError(RuntimeException("Query default address graph call result was a failure: ${result.error.message}"))
                    }
                }
            }, BackpressureStrategy.LATEST).toObservable()

    /**
     * Requests only the first 250 addresses in one page; any beyond that are not returned.
     */
    fun fetchAllAddresses(): Observable<List<Address>> =
            Flowable.create<List<Address>>({ emitter ->
                val query = Storefront.query({ query ->
                    query.customer(shopifySharedPreferences.customerShopifyAccessToken, { query ->
                        query.addresses({ arguments ->
                            arguments.first(250)
                        }, { query ->
                            query.edges({ query ->
                                query.node({ query ->
                                    query.address1().address2().city().province().country().countryCodeV2().zip()
                                })
                            })
                        })
                    })
                })
                // Unlike fetchDefaultAddress, a missing customer here is not turned into an error.
                shopifyGraphClientFactory.get().queryGraph(query).enqueue { result ->
                    when (result) {
                        is GraphCallResult.Success -> {
                            // A null anywhere along data, customer, addresses or edges makes the
                            // map result null, and the let below replaces it with an empty list.
                            result.response.data?.customer?.addresses?.edges?.map {
                                // The id is converted with toString and becomes the value
                                // saveAddress checks to tell whether an address already exists on
                                // the server.
                                it.node.let { address ->
                                    Address(
                                            address.address1 ?: "",
                                            address.address2 ?: "",
                                            address.city ?: "",
                                            address.province ?: "",
                                            address.zip ?: "",
                                            (address.countryCodeV2 ?: "").toString(),
                                            address.phone,
                                            address.id.toString()
                                    )
                                }
                            }.let { emitter.onNext(it ?: listOf()) }
                        }
                        is GraphCallResult.Failure -> emitter.onError(RuntimeException("Query address graph call result was a failure: ${result.error.message}"))
                    }
                }
            }, BackpressureStrategy.LATEST).toObservable()

    // Reuses a matching saved address if there is one, otherwise creates it, then makes it the default
    fun saveAddress(address: Address): Observable<Unit> =
            fetchAllAddresses().map { addresses ->
                addresses.find {
                    // Matching uses exact, case-sensitive equality on six fields, ignoring phone
                    // and id; for example a saved "1 Main St" does not match an input "1 main st",
                    // so the input falls through, has no id, and a new address is created.
                    it.addressLine1 == address.addressLine1 &&
                            it.addressLine2 == address.addressLine2 &&
                            it.city == address.city &&
                            it.province == address.province &&
                            it.zip == address.zip &&
                            it.countryCode == address.countryCode
                } ?: address
            }.flatMap { matchedAddress -> if (matchedAddress.id.isNullOrEmpty()) saveAddressQuery(address) else Observable.just(matchedAddress) }
                    .flatMap { address ->
                        cachedAddress = address
                        // Both a reused and a newly created address end up as the default, and the
                        // cache is set before this mutation, so it keeps the address even if the
                        // mutation errors.
                        setDefaultAddressId(address.id)
                    }

    /**
     * Leaves the billing and shipping addresses stored in vennSharedPreferences as they are.
     */
    fun clearCache() {
        // The next getAddress call will fetch from the server again if the user is logged in.
        cachedAddress = null
    }

    /**
     * Called only from saveAddress, with the id of a matched or newly created address.
     */
    private fun setDefaultAddressId(addressId: String): Observable<Unit> {
        // Logs the raw id string before it is wrapped.
        Timber.i("""Setting $addressId to be the default address""")
        // Built eagerly when the method is called, not on subscription, since it sits outside
        // Flowable.create.
        val id = ID(addressId)
        return Flowable.create<Unit>({ emitter ->
            val query = Storefront.mutation { mutationQuery ->
                mutationQuery.customerDefaultAddressUpdate(shopifySharedPreferences.customerShopifyAccessToken, id, { payloadQuery ->
                    payloadQuery.userErrors({ query ->
                        query.field().message()
                    })
                })
            }
            // A Failure result or any userError in the payload becomes an error; otherwise Unit is
            // emitted.
            shopifyGraphClientFactory.get().mutateGraph(query).enqueue { result ->
                when (result) {
                    is GraphCallResult.Success -> {
                        // Only the first user error is reported; a null or empty list counts as
                        // success.
                        val userError = result.response.data?.customerDefaultAddressUpdate?.userErrors?.getOrNull(0)
                        if (userError == null) {
                            Timber.i("Successfully set default address")
                            // Unit signals success; there is no payload to return.
                            emitter.onNext(Unit)
                        } else emitter.onError(RuntimeException("Set default address returned an error: ${userError.message}"))
                    }
                    is GraphCallResult.Failure -> emitter.onError(RuntimeException("Save address Graph call result was a failure: ${result.error.message}"))
                }

            }
        }, BackpressureStrategy.LATEST).toObservable()
    }

    /**
     * Creates the address on the server and emits the input address with the server id added.
     */
    private fun saveAddressQuery(address: Address): Observable<Address> =
            Flowable.create<Address>({ emitter ->
                val params = Storefront.MailingAddressInput().apply {
                    // Blank or null fields are left out of the input instead of being sent as
                    // empty strings.
                    if (!address.addressLine1.isNullOrEmpty()) setAddress1(address.addressLine1)
                    if (!address.addressLine2.isNullOrEmpty()) setAddress2(address.addressLine2)
                    if (!address.city.isNullOrEmpty()) setCity(address.city)
                    if (!address.province.isNullOrEmpty()) setProvince(address.province)
                    if (!address.zip.isNullOrEmpty()) setZip(address.zip)
                    // The two-letter countryCode is passed to setCountry.
                    if (!address.countryCode.isNullOrEmpty()) setCountry(address.countryCode)
                }
                // userErrors are requested so a failed create can report why.
                val query = Storefront.mutation { mutationQuery ->
                    mutationQuery.customerAddressCreate(shopifySharedPreferences.customerShopifyAccessToken, params, { payloadQuery ->
                        payloadQuery.customerAddress { customerAddress ->
                            customerAddress.address1().address2().city().province().zip().country().countryCodeV2()
                        }.userErrors({ userError ->
                            userError.field().message()
                        })
                    })
                }
                // The result is handled asynchronously, like the other calls.
                shopifyGraphClientFactory.get().mutateGraph(query).enqueue { result ->
                    when (result) {
                        is GraphCallResult.Success -> {
                            // Success is decided by the presence of an id, not by the absence of
                            // user errors.
                            result.response.data.let {
                                // With no id, the first user error, or null, is included in the
                                // error message.
                                it?.customerAddressCreate?.customerAddress?.id?.let { id ->
                                    Timber.i("Found address and adding ID...")
                                    // The copy keeps the caller's field values and takes only the
                                    // id from the response.
                                    cachedAddress = address.copy(id = id.toString())
                                    // The same object just cached is emitted, and saveAddress
                                    // assigns it to the cache again.
                                    emitter.onNext(cachedAddress!!)
                                }
                                        ?: emitter.onError(RuntimeException("Save address Graph call result did not contain ID, error: ${it?.customerAddressCreate?.userErrors?.getOrNull(0)}"))
                            }
                        }
                        is GraphCallResult.Failure -> emitter.onError(RuntimeException("Save address Graph call result was a failure: ${result.error.message}"))
                    }
                }
            }, BackpressureStrategy.LATEST).toObservable()

}
