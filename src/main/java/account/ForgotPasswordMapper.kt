package account

import com.shopify.buy3.GraphCallResult
import app.rx.Emitter

/**
 * Emits Unit on success without reading the response. Only a Failure produces an error.
 */
internal class ForgotPasswordMapper(private val emitter: Emitter<Unit>) : Function1<GraphCallResult<*>, Unit> {
    override fun invoke(result: GraphCallResult<*>) {
        if (result is GraphCallResult.Success) {
            emitter.onNext(Unit)
            return
        }
        if (result is GraphCallResult.Failure) {
            emitter.onError(RuntimeException("forgot password graph call result was a failure: ${result.error.message}"))
        }
    }
}
