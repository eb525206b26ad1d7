/*
 * Reads the new customer's id from a customerCreate mutation result and emits its string form; a
 * Failure becomes an error carrying the call's message.
 */
package account

import com.shopify.buy3.GraphCallResult
import com.shopify.graphql.support.AbstractResponse
import com.shopify.graphql.support.ID
import app.rx.Emitter

internal class SignUpMapper(private val emitter: Emitter<String>) : Function1<GraphCallResult<*>, Unit> {
    override fun invoke(result: GraphCallResult<*>) {
        if (result is GraphCallResult.Success) {
            val customerId =
                (result.response.data as AbstractResponse<*>?)?.get("customerCreate")?.let { it as AbstractResponse<*> }?.get("customer")?.let { it as AbstractResponse<*> }?.get("id")?.let { it as ID }
            // A Success without an id still emits, as an empty string, so callers must check for
            // an empty value rather than wait for onError.
            emitter.onNext(customerId?.toString() ?: "")
            return
        }
        if (result is GraphCallResult.Failure) {
            emitter.onError(RuntimeException("Sign up Graph call result was a failure: ${result.error.message}"))
        }
    }
}
