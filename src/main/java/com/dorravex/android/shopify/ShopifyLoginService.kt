/*
 * Exchanges a customer's email and password for a Storefront access token by sending a
 * customerAccessTokenCreate mutation through the graph client from the injected factory. The
 * callback result is bridged into an Rx stream that emits the token string or an error.
 */
package com.dorravex.android.shopify

import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import com.dorravex.android.application.ShopifyGraphClientFactory
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject

class ShopifyLoginService @Inject constructor(
    private val shopifyGraphClientFactory: ShopifyGraphClientFactory
) {

    /**
     * Nothing is sent until subscription, and each subscriber enqueues its own mutation; the
     * stream emits at most one token or one error.
     */
    fun fetchAccessToken(email: String, password: String): Observable<String> =
        Flowable.create<String>({ emitter ->
            val input = Storefront.CustomerAccessTokenCreateInput(email, password)
            val query = Storefront.mutation { mutation ->
                mutation.customerAccessTokenCreate(input) { accessTokenPayload ->
                    accessTokenPayload.customerAccessToken { customerToken ->
                        customerToken.accessToken().expiresAt()
                    }.userErrors { userError ->
                        userError.field().message()
                    }
                }
            }

            // The callback runs after the create lambda has returned, so results reach the
            // subscriber only through the emitter.
            shopifyGraphClientFactory.get().mutateGraph(query).enqueue {
                when (it) {
                    is GraphCallResult.Success -> {
                        val accessToken =
                            (it.response.data as Storefront.Mutation).customerAccessTokenCreate?.customerAccessToken?.accessToken

                        // Only the token is read, so a successful call that returns no
                        // customerAccessToken still becomes an error.
                        if (accessToken != null) {
                            emitter.onNext(accessToken)
                        } else {
                            emitter.onError(RuntimeException("Customer access token was null"))
                        }
                    }
                    is GraphCallResult.Failure -> emitter.onError(RuntimeException("Log in Graph call result was a failure: ${it.error.message}"))
                }
            }
        }, BackpressureStrategy.LATEST).toObservable()
}
