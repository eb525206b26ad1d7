package account

import com.shopify.buy3.GraphCallResult
import logging.Logger2
import app.rx.Emitter

/**
 * Emits Unit once the set-default call succeeds. The response body is not read.
 */
internal class DefaultAddressSetter(private val emitter: Emitter<Unit>) : Function1<GraphCallResult<*>, Unit> {
    override fun invoke(result: GraphCallResult<*>) {
        if (result is GraphCallResult.Success) {
            Logger2.e("Successfully set default address")
            emitter.onNext(Unit)
            return
        }
        if (result is GraphCallResult.Failure) {
            emitter.onError(RuntimeException("Save address Graph call result was a failure: ${result.error.message}"))
        }
    }
}
