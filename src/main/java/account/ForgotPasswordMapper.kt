package account

import app.date.GraphResult
import app.rx.Emitter

/**
 * Emits Unit on success without reading the response. Only a Failure produces an error.
 */
internal class ForgotPasswordMapper(private val emitter: Emitter<Unit>) : Function1<GraphResult, Unit> {
    override fun invoke(result: GraphResult) {
        if (result is GraphResult.Success) {
            emitter.onNext(Unit)
            return
        }
        if (result is GraphResult.Failure) {
            emitter.onError(RuntimeException("forgot password graph call result was a failure: ${result.error.message}"))
        }
    }
}
