/*
 * Pulls the customer's id out of a query result and emits it after passing it through
 * ViewUtils.parseId; a null or empty id and a Failure both become errors.
 */
package account

import com.shopify.buy3.GraphCallResult
import com.shopify.graphql.support.AbstractResponse
import com.shopify.graphql.support.ID
import app.product.card.ViewUtils
import app.rx.Emitter

internal class CustomerIdFetcher(private val emitter: Emitter<String>) : Function1<GraphCallResult<*>, Unit> {
    override fun invoke(result: GraphCallResult<*>) {
        if (result is GraphCallResult.Success) {
            val customerId = (result.response.data as AbstractResponse<*>?)?.get("customer")?.let { it as AbstractResponse<*> }?.get("id") as ID?
            val value = customerId?.toString()
            if (!value.isNullOrEmpty()) {
                // The ID's string form goes to parseId, and whatever parseId returns is what
                // reaches the emitter.
                emitter.onNext(ViewUtils.parseId(value))
                return
            }
            // This also covers a missing customer node, not just a missing or empty id.
            emitter.onError(RuntimeException("Customer ID returned null or blank"))
            return
        }
        if (result is GraphCallResult.Failure) {
            emitter.onError(RuntimeException("Query default address graph call result was a failure: ${result.error.message}"))
        }
    }
}
