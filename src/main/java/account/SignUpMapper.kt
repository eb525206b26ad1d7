package account

import app.date.GraphResult
import app.json.FieldReader
import app.json.StringValue
import app.rx.Emitter

/**
 * Emits the new customer's id, or an empty string when any node on the path is missing. Only a
 * Failure result errors.
 */
internal class SignUpMapper(private val emitter: Emitter<String>) : Function1<GraphResult, Unit> {
    override fun invoke(result: GraphResult) {
        if (result is GraphResult.Success) {
            val customerId =
                (result.response.data as FieldReader?)?.lookup("customerCreate")?.let { it as FieldReader }?.lookup("customer")?.let { it as FieldReader }?.lookup("id")?.let { it as StringValue }
            emitter.onNext(customerId?.value ?: "")
            return
        }
        if (result is GraphResult.Failure) {
            emitter.onError(RuntimeException("Sign up Graph call result was a failure: ${result.error.message}"))
        }
    }
}
