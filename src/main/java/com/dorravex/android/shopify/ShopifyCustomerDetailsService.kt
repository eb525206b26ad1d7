/*
 * Provides the signed-in customer's first name, last name and email as an Observable, and keeps
 * the first successful result in memory. getCustomerDetails checks the in-memory copy first, then
 * the login flag. When the customer is logged in, it calls fetchCustomerDetails, which sends a
 * Storefront customer query using the stored access token and turns the asynchronous callback into
 * one value or an error. A fetched value is cached and copied into VennSharedPreferences, and
 * clearCache drops it so the next call queries again.
 */
package com.dorravex.android.shopify

import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import com.dorravex.android.application.ShopifyGraphClientFactory
import com.dorravex.android.data.ShopifySharedPreferences
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.ui.account.ShopifyCustomerDetails
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShopifyCustomerDetailsService @Inject constructor(
    val shopifySharedPreferences: ShopifySharedPreferences,
    val shopifyGraphClientFactory: ShopifyGraphClientFactory,
    private val vennSharedPreferences: VennSharedPreferences,
) {
    /**
     * Set only when a fetch from getCustomerDetails succeeds, and reset only by clearCache; while
     * it is non-null, no query is sent and the login flag is not checked.
     */
    private var cachedDetailsShopify: ShopifyCustomerDetails? = null

    // Cached details first; otherwise fetch when logged in, or emit empty details.
    fun getCustomerDetails(): Observable<ShopifyCustomerDetails> {
        return cachedDetailsShopify?.let { Observable.just(it) }
            ?: if (shopifySharedPreferences.isLoggedIn) {
                // The cache and preference writes happen only when the fetch emits a value; a
                // failed call writes neither.
                fetchCustomerDetails()
                    .doOnNext { cachedDetailsShopify = it }
                    .doOnNext {
                        vennSharedPreferences.setFirstName(it.firstName)
                        vennSharedPreferences.setLastName(it.lastName)
                        vennSharedPreferences.setEmail(it.emailAddress)
                    }
            } else {
                // Logged-out result: every field is an empty string, and it is neither cached nor
                // saved, so a later login still triggers a fetch.
                Observable.just(
                    ShopifyCustomerDetails(
                        firstName = "",
                        lastName = "",
                        emailAddress = "",
                    )
                )
            }
    }

    fun fetchCustomerDetails(): Observable<ShopifyCustomerDetails> =
        Flowable.create<ShopifyCustomerDetails>({ emitter ->

            val query = Storefront.query { rootQueryBuilder ->
                rootQueryBuilder.customer(shopifySharedPreferences.getCustomerShopifyAccessToken()) {
                    it.firstName()
                        .lastName()
                        .email()
                }
            }

            // enqueue returns at once, and the callback later pushes exactly one onNext or onError
            // into the emitter.
            shopifyGraphClientFactory.get().queryGraph(query).enqueue { graphCallResult ->
                when (graphCallResult) {
                    is GraphCallResult.Success -> {
                        // If data or customer is null, all three fields fall back to empty
                        // strings, so the call still succeeds rather than erroring.
                        val shopifyCustomer = graphCallResult.response.data?.customer
                        val firstName = shopifyCustomer?.firstName ?: ""
                        val lastName = shopifyCustomer?.lastName ?: ""
                        val emailAddress = shopifyCustomer?.email ?: ""
                        emitter.onNext(ShopifyCustomerDetails(firstName, lastName, emailAddress))
                    }
                    is GraphCallResult.Failure -> {
                        // A failed call becomes an Observable error, carrying the client's error
                        // message in the text.
                        emitter.onError(
                            RuntimeException("Query customer details graph call result was a failure: ${graphCallResult.error.message}")
                        )
                    }
                }
            }
        }, BackpressureStrategy.LATEST).toObservable()


    /**
     * Call this when the stored customer changes, so the next getCustomerDetails checks the login
     * flag again and refetches.
     */
    fun clearCache() {
        cachedDetailsShopify = null
    }
}
