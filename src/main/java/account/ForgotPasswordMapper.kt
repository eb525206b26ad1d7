package account

import com.shopify.buy3.GraphCallResult
import com.shopify.graphql.support.AbstractResponse
import app.rx.Emitter

/**
 * Emits Unit once the recover call succeeds; a userError in the payload, such as an unknown email,
 * becomes an error, as does a Failure.
 */
internal class ForgotPasswordMapper(private val emitter: Emitter<Unit>) : Function1<GraphCallResult<*>, Unit> {
    override fun invoke(result: GraphCallResult<*>) {
        if (result is GraphCallResult.Success) {
            val userError = (result.response.data as AbstractResponse<*>?)?.get("customerRecover")?.let { it as AbstractResponse<*> }?.get("userErrors")?.let { (it as List<*>).getOrNull(0) }
            if (userError != null) {
                emitter.onError(RuntimeException("forgot password returned user errors: $userError"))
                return
            }
            emitter.onNext(Unit)
            return
        }
        if (result is GraphCallResult.Failure) {
            emitter.onError(RuntimeException("forgot password graph call result was a failure: ${result.error.message}"))
        }
    }
}
