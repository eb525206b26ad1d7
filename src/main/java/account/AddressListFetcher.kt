package account

import app.date.GraphResult
import app.json.FieldReader
import app.json.StringValue
import app.model.Address
import app.rx.Emitter

/**
 * Turns an address-list query result into one emission: a list on success, an error on failure.
 */
internal class AddressListFetcher(private val emitter: Emitter<List<Address>>) : Function1<GraphResult, Unit> {
    override fun invoke(result: GraphResult) {
        if (result is GraphResult.Success) {
            // A missing customer, addresses or edges node gives an empty list rather than an
            // error.
            val data = result.response.data as FieldReader?
            val edges = (data?.lookup("customer") as FieldReader?)?.lookup("addresses")?.let { it as FieldReader }?.lookup("edges") as List<FieldReader>?
            val addresses = edges?.map { edge ->
                val node = edge.lookup("node") as FieldReader
                // Absent string fields become empty strings, except phone, which stays null. A
                // missing node or id throws on its non-null cast.
                Address(
                    address1 = node.lookup("address1") as String? ?: "",
                    address2 = node.lookup("address2") as String? ?: "",
                    city = node.lookup("city") as String? ?: "",
                    province = node.lookup("province") as String? ?: "",
                    zip = node.lookup("zip") as String? ?: "",
                    countryCode = node.lookup("countryCodeV2")?.toString() ?: "",
                    phone = node.lookup("phone") as String?,
                    id = (node.lookup("id") as StringValue).value
                )
            }
            emitter.onNext(addresses ?: emptyList())
            return
        }
        if (result is GraphResult.Failure) {
            emitter.onError(RuntimeException("Query address graph call result was a failure: ${result.error.message}"))
        }
    }
}
