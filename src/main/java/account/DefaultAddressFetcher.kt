/*
 * Converts a default-address query result into one Address for an emitter. A Success always emits,
 * reading customer and then defaultAddress and turning every missing field, phone and id included,
 * into an empty string. A Failure becomes an error carrying the call's message.
 */
package account

import com.shopify.buy3.GraphCallResult
import com.shopify.graphql.support.AbstractResponse
import com.shopify.graphql.support.ID
import app.model.Address
import app.rx.Emitter

internal class DefaultAddressFetcher(private val emitter: Emitter<Address>) : Function1<GraphCallResult<*>, Unit> {
    override fun invoke(result: GraphCallResult<*>) {
        if (result is GraphCallResult.Success) {
            // A customer with no default address therefore yields an Address of empty strings,
            // which AddressRepository.fetchAddress caches like a real one.
            val data = result.response.data as AbstractResponse<*>?
            val customerNode = data?.get("customer") as AbstractResponse<*>?
            val defaultAddressNode = customerNode?.get("defaultAddress") as AbstractResponse<*>?

            emitter.onNext(
                Address(addressLine1 = defaultAddressNode?.get("address1") as String? ?: "",
                    addressLine2 = defaultAddressNode?.get("address2") as String? ?: "",
                    city = defaultAddressNode?.get("city") as String? ?: "",
                    province = defaultAddressNode?.get("province") as String? ?: "",
                    zip = defaultAddressNode?.get("zip") as String? ?: "",
                    countryCode = defaultAddressNode?.get("countryCodeV2")?.toString() ?: "",
                    phoneNumber = defaultAddressNode?.get("phone") as String? ?: "",
                    id = (defaultAddressNode?.get("id") as ID?)?.toString() ?: "")
            )
            return
        }
        if (result is GraphCallResult.Failure) {
            emitter.onError(RuntimeException("Query default address graph call result was a failure: ${result.error.message}"))
        }
    }
}
