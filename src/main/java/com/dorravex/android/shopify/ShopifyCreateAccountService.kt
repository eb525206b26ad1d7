/*
 * Creates a Shopify storefront customer and then registers that customer with the Venn platform,
 * as one Observable sign-up. storefrontSignUp turns the asynchronous GraphQL mutation callback
 * into a stream that emits the new customer id. signUp stores the decoded id and the email in
 * Shopify preferences, which VennNetworkInterceptor reads for its customer headers. It then calls
 * the platform endpoint.
 */
package com.dorravex.android.shopify

import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import com.dorravex.android.application.ShopifyGraphClientFactory
import com.dorravex.android.data.ShopifySharedPreferences
import com.dorravex.android.network.VennEndpoint
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import timber.log.Timber
import javax.inject.Inject

class ShopifyCreateAccountService @Inject constructor(
	private val shopifyGraphClientFactory: ShopifyGraphClientFactory,
	private val vennEndpoint: VennEndpoint,
	private val shopifySharedPreferences: ShopifySharedPreferences
) {
	
	fun signUp(
		email: String,
		password: String,
		firstName: String,
		lastName: String
	): Observable<Unit> {
		return storefrontSignUp(email, password, firstName, lastName)
			.flatMap { id ->
				if (id.isEmpty()) {
					Timber.e(RuntimeException("Shopify did not return customer id from create customer"))
					// A missing id is logged but still emits Unit, which skips storage and the
					// platform call.
					Observable.just(Unit)
				} else {
					val newCustomerId = decodeStorefrontId(id)
					Timber.i("Saving new customer $newCustomerId to the preferences and platform")
					// Save the new customer id to shared preferences
					shopifySharedPreferences.customerId = newCustomerId
					// The platform call is retried up to three more times, and any final error
					// becomes Unit, so sign-up completes once the storefront customer exists.
					shopifySharedPreferences.username = email
					
					// Create the customer on the platform
					vennEndpoint.saveNewCustomer(firstName, lastName)
						.retry(3)
						.onErrorReturn { }
				}
			}
	}
	
	private fun storefrontSignUp(
		email: String,
		password: String,
		firstName: String,
		lastName: String
	): Observable<String> {
		return Flowable.create<String>({ emitter ->
			val customer = Storefront.CustomerCreateInput(email, password)
				.setFirstName(firstName)
				.setLastName(lastName)
				.setAcceptsMarketing(true)
			val mutationQuery: Storefront.MutationQuery = Storefront.mutation { mutationQuery ->
				mutationQuery.customerCreate(customer) { query ->
					query.customer { customerQuery ->
						customerQuery.id().email().firstName().lastName()
					}.userErrors { userError ->
						userError.field().message()
					}
				}
			}
			
			shopifyGraphClientFactory.get().mutateGraph(mutationQuery).enqueue {
				when (it) {
					is GraphCallResult.Success -> {
						// userErrors are not inspected here, so a successful call without a
						// customer yields an empty string.
						val customerId = it.response.data?.customerCreate?.customer?.id?.toString() ?: ""
						emitter.onNext(customerId)
						emitter.onComplete()
					}
					is GraphCallResult.Failure -> {
						// Failed calls end the stream with this error instead of emitting an id.
						emitter.onError(RuntimeException("Sign up Graph call result was a failure: ${it.error.message}"))
					}
				}
			}
		}, BackpressureStrategy.LATEST).toObservable()
	}
	
}
