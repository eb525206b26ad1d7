/*
 * Extracts the customer access token from a customerAccessTokenCreate mutation result and emits it
 * as a string; a missing token and a Failure are reported as errors instead.
 */
package account

import com.shopify.buy3.GraphCallResult
import com.shopify.graphql.support.AbstractResponse
import app.rx.Emitter

internal class LoginMapper(private val emitter: Emitter<String>) : Function1<GraphCallResult<*>, Unit> {
    override fun invoke(result: GraphCallResult<*>) {
        if (result is GraphCallResult.Success) {
            // Missing data, or a token missing at any deeper level, is reported through onError.
            val accessToken =
                (result.response.data as? AbstractResponse<*>)?.get("customerAccessTokenCreate")?.let { it as AbstractResponse<*> }?.get("customerAccessToken")?.let { it as AbstractResponse<*> }?.get("accessToken")?.let { it as String }
            // Only the top-level data uses a safe cast, so a value of the wrong type further down
            // throws from its cast instead of reaching onError.
            if (accessToken != null) {
                emitter.onNext(accessToken)
                return
            }
            emitter.onError(RuntimeException("Customer access token was null"))
            return
        }
        if (result is GraphCallResult.Failure) {
            emitter.onError(RuntimeException("Log in Graph call result was a failure: ${result.error.message}"))
        }
    }
}
