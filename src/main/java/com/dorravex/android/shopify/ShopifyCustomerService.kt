/*
 * Looks up the Storefront id of the customer tied to the stored access token and emits it after
 * passing it through decodeStorefrontId. The query runs asynchronously through the graph client,
 * and its callback is adapted into an Observable. A non-empty id gives a single value, while a
 * missing or empty id and a failed call both surface as errors. Nothing is cached, so each
 * subscription sends a fresh query.
 */
package com.dorravex.android.shopify

import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import com.dorravex.android.application.ShopifyGraphClientFactory
import com.dorravex.android.data.ShopifySharedPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShopifyCustomerService @Inject constructor(
    val shopifySharedPreferences: ShopifySharedPreferences,
    val shopifyGraphClientFactory: ShopifyGraphClientFactory,
) {
    fun fetchCustomerId(): Observable<String> =
        Flowable.create<String>({ emitter ->

            val query = Storefront.query { rootQueryBuilder ->
                rootQueryBuilder.customer(shopifySharedPreferences.getCustomerShopifyAccessToken()) {
                    it.id()
                }
            }

            // The callback runs after the call finishes, and each branch emits exactly once.
            shopifyGraphClientFactory.get().queryGraph(query).enqueue { graphCallResult ->
                when (graphCallResult) {
                    is GraphCallResult.Success -> {
                        // A null at any step (data, customer or id) yields null here and leads to
                        // the error branch below.
                        val customerId = graphCallResult.response.data?.customer?.id?.toString()
                        if (!customerId.isNullOrEmpty()) {
                            emitter.onNext(decodeStorefrontId(customerId))
                        } else {
                            // Both a null id and an empty string end up here, so subscribers never
                            // receive a blank id.
                            emitter.onError(RuntimeException("Customer ID returned null or blank"))
                        }
                    }
                    is GraphCallResult.Failure -> {
                        emitter.onError(
                            RuntimeException("Query default address graph call result was a failure: ${graphCallResult.error.message}")
                        )
                    }
                }
            }
        }, BackpressureStrategy.LATEST).toObservable()
}
