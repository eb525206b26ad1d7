/*
 * Handles the result of the create-address mutation for AddressRepository. On a Success whose
 * payload has an id, it copies the submitted address with that id, stores it as the repository's
 * cachedAddress and emits it. Without an id it reports the first userError, and a Failure reports
 * the call's message.
 */
package account

import com.shopify.buy3.GraphCallResult
import com.shopify.graphql.support.AbstractResponse
import com.shopify.graphql.support.ID
import logging.Logger2
import app.model.Address
import app.rx.Emitter

internal class AddressSaver(private val repository: AddressRepository, private val address: Address, private val emitter: Emitter<Address>) : Function1<GraphCallResult<*>, Unit> {
    override fun invoke(result: GraphCallResult<*>) {
        if (result is GraphCallResult.Success) {
            val customerAddress = (result.response.data as AbstractResponse<*>?)?.get("customerAddressCreate")?.let { it as AbstractResponse<*> }?.get("customerAddress") as AbstractResponse<*>?
            val addressId = customerAddress?.get("id") as ID?
            if (addressId != null) {
                Logger2.e("Found address and adding ID...")
                // Every field comes from the submitted address, not from the response; only the id
                // is new.
                val updatedAddress =
                    Address(address.addressLine1, address.addressLine2, address.city, address.province, address.zip, address.countryCode, address.phoneNumber, addressId.toString(), address.country, address.transientCountryName)
                repository.cachedAddress = updatedAddress
                emitter.onNext(repository.cachedAddress!!)
                return
            }
            // Reached when the payload or its id is missing; the first userErrors entry, or null
            // when there is none, is written into the message.
            emitter.onError(RuntimeException("Save address Graph call result did not contain ID, error: ${(result.response.data as AbstractResponse<*>?)?.get("customerAddressCreate")?.let { it as AbstractResponse<*> }?.get("userErrors")?.let { (it as List<*>).getOrNull(0) }}"))
            return
        }
        if (result is GraphCallResult.Failure) {
            emitter.onError(RuntimeException("Save address Graph call result was a failure: ${result.error.message}"))
        }
    }
}
