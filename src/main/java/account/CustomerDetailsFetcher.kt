/*
 * Maps a customer query result to ShopifyCustomerDetails for an emitter. A Success yields the
 * first name, last name and email, each an empty string when missing, and a Failure becomes an
 * error carrying the call's message.
 */
package account

import com.shopify.buy3.GraphCallResult
import com.shopify.graphql.support.AbstractResponse
import app.rx.Emitter
import app.account.ShopifyCustomerDetails

internal class CustomerDetailsFetcher(private val emitter: Emitter<ShopifyCustomerDetails>) : Function1<GraphCallResult<*>, Unit> {
    override fun invoke(result: GraphCallResult<*>) {
        if (result is GraphCallResult.Success) {
            val customerNode = (result.response.data as AbstractResponse<*>?)?.get("customer") as AbstractResponse<*>?
            val firstName = customerNode?.get("firstName") as String? ?: ""
            val lastName = customerNode?.get("lastName") as String? ?: ""
            val email = customerNode?.get("email") as String? ?: ""
            // A Success always emits, even when the customer node itself is absent, in which case
            // all three values are empty strings.
            val customerDetails = ShopifyCustomerDetails(firstName, lastName, email)
            emitter.onNext(customerDetails)
            return
        }
        if (result is GraphCallResult.Failure) {
            emitter.onError(RuntimeException("Query customer details graph call result was a failure: ${result.error.message}"))
        }
    }
}
