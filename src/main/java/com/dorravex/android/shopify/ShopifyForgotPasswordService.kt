/*
 * Starts password recovery for an email address through the customerRecover mutation and reports
 * the outcome as an Observable of Unit. The mutation asks only for the userErrors field and
 * message. When the call succeeds with no user errors, Unit is emitted. When user errors are
 * listed, or the call itself fails, the result is an error whose message explains why.
 */
package com.dorravex.android.shopify

import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import com.dorravex.android.application.ShopifyGraphClientFactory
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject

class ShopifyForgotPasswordService @Inject constructor(
    val shopifyGraphClientFactory: ShopifyGraphClientFactory,
) {

    /**
     * The email is passed to the mutation unchanged, with no checks made here.
     */
    fun forgotPassword(email: String): Observable<Unit> =
        Flowable.create<Unit>({ emitter ->

            val mutationQuery = Storefront.mutation { mutationQuery ->
                mutationQuery.customerRecover(email) { customerRecover ->
                    customerRecover.userErrors { Errors ->
                        Errors.field()
                        Errors.message()
                    }
                }
            }

            shopifyGraphClientFactory.get().mutateGraph(mutationQuery).enqueue { graphCallResult ->
                when (graphCallResult) {
                    is GraphCallResult.Success -> {
                        val userErrors = graphCallResult.response.data?.customerRecover?.userErrors
                        // A null list, from missing data or a missing payload, counts as success,
                        // the same as an empty one. For example, two errors with messages A and B
                        // give the text "A, B", using joinToString's default separator.
                        if (userErrors.isNullOrEmpty()) emitter.onNext(Unit)
                        else emitter.onError(
                            RuntimeException("forgot password returned user errors: ${userErrors.joinToString { it.message }}")
                        )
                    }
                    is GraphCallResult.Failure -> {
                        // A transport or GraphQL failure is reported separately from user errors,
                        // with the client's error message.
                        emitter.onError(
                            RuntimeException("forgot password graph call result was a failure: ${graphCallResult.error.message}")
                        )
                    }
                }
            }
        }, BackpressureStrategy.LATEST).toObservable()

}
