package account

import app.date.GraphResult
import app.logging.Logger2
import app.rx.Emitter

/**
 * Emits Unit once the set-default call succeeds. The response body is not read.
 */
internal class DefaultAddressSetter(private val emitter: Emitter<Unit>) : Function1<GraphResult, Unit> {
    override fun invoke(result: GraphResult) {
        if (result is GraphResult.Success) {
            Logger2.e("Successfully set default address")
            emitter.onNext(Unit)
            return
        }
        if (result is GraphResult.Failure) {
            emitter.onError(RuntimeException("Save address Graph call result was a failure: ${result.error.message}"))
        }
    }
}
