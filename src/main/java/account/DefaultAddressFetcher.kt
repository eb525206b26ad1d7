package account

import app.date.GraphResult
import app.json.FieldReader
import app.json.StringValue
import app.model.Address
import app.rx.Emitter

/**
 * Always emits an Address on success, even when the customer has no default address, so callers
 * cannot tell "no default" from an empty address.
 */
internal class DefaultAddressFetcher(private val emitter: Emitter<Address>) : Function1<GraphResult, Unit> {
    override fun invoke(result: GraphResult) {
        if (result is GraphResult.Success) {
            val data = result.response.data as FieldReader?
            val customerNode = data?.lookup("customer") as FieldReader?
            val defaultAddressNode = customerNode?.lookup("defaultAddress") as FieldReader?

            emitter.onNext(
                Address(address1 = defaultAddressNode?.lookup("address1") as String? ?: "",
                    address2 = defaultAddressNode?.lookup("address2") as String? ?: "",
                    city = defaultAddressNode?.lookup("city") as String? ?: "",
                    province = defaultAddressNode?.lookup("province") as String? ?: "",
                    zip = defaultAddressNode?.lookup("zip") as String? ?: "",
                    countryCode = defaultAddressNode?.lookup("countryCodeV2")?.toString() ?: "",
                    phone = defaultAddressNode?.lookup("phone") as String? ?: "",
                    id = "${defaultAddressNode?.lookup("id") as StringValue?}")
            )
            return
        }
        if (result is GraphResult.Failure) {
            emitter.onError(RuntimeException("Query default address graph call result was a failure: ${result.error.message}"))
        }
    }
}
