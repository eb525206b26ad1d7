package account

import app.date.GraphResult
import app.json.FieldReader
import app.json.StringValue
import app.product.card.ViewUtils
import app.rx.Emitter

/**
 * Unlike SignUpMapper, a missing or empty id is an error, not an empty emission. A present id goes
 * through ViewUtils.parseId before it is emitted.
 */
internal class CustomerIdFetcher(private val emitter: Emitter<String>) : Function1<GraphResult, Unit> {
    override fun invoke(result: GraphResult) {
        if (result is GraphResult.Success) {
            val customerId = (result.response.data as FieldReader?)?.lookup("customer")?.let { it as FieldReader }?.lookup("id") as StringValue?
            val value = customerId?.value
            if (!value.isNullOrEmpty()) {
                emitter.onNext(ViewUtils.parseId(value))
                return
            }
            emitter.onError(RuntimeException("Customer ID returned null or blank"))
            return
        }
        if (result is GraphResult.Failure) {
            emitter.onError(RuntimeException("Query default address graph call result was a failure: ${result.error.message}"))
        }
    }
}
