package account

import app.date.GraphResult
import app.json.FieldReader
import app.rx.Emitter
import app.account.ShopifyCustomerDetails

/**
 * A successful result always emits details. A missing customer or name field becomes an empty
 * string, so an empty email can also mean no customer was returned.
 */
internal class CustomerDetailsFetcher(private val emitter: Emitter<ShopifyCustomerDetails>) : Function1<GraphResult, Unit> {
    override fun invoke(result: GraphResult) {
        if (result is GraphResult.Success) {
            val customerNode = (result.response.data as FieldReader?)?.lookup("customer") as FieldReader?
            val firstName = customerNode?.lookup("firstName") as String? ?: ""
            val lastName = customerNode?.lookup("lastName") as String? ?: ""
            val email = customerNode?.lookup("email") as String? ?: ""
            val customerDetails = ShopifyCustomerDetails(firstName, lastName, email)
            emitter.onNext(customerDetails)
            return
        }
        if (result is GraphResult.Failure) {
            emitter.onError(RuntimeException("Query customer details graph call result was a failure: ${result.error.message}"))
        }
    }
}
