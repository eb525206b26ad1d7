package account

import app.date.GraphResult
import app.json.FieldReader
import app.json.StringValue
import app.logging.Logger2
import app.model.Address
import app.rx.Emitter
import app.util.CollectionUtils

/**
 * Finishes an address create: copies the caller's address with the server-assigned id, caches it
 * in the repository, then emits the cached copy.
 */
internal class AddressSaver(private val repository: AddressRepository, private val address: Address, private val emitter: Emitter<Address>) : Function1<GraphResult, Unit> {
    override fun invoke(result: GraphResult) {
        if (result is GraphResult.Success) {
            val customerAddress = (result.response.data as FieldReader?)?.lookup("customerAddressCreate")?.let { it as FieldReader }?.lookup("customerAddress") as FieldReader?
            val addressId = customerAddress?.lookup("id") as StringValue?
            if (addressId != null) {
                Logger2.e("Found address and adding ID...")
                val updatedAddress =
                    Address(address.address1, address.address2, address.city, address.province, address.zip, address.countryCode, address.phone, addressId.value, address.company, address.transientCountryName)
                // Caching before emitting lets a later fetchAddress return this address without a
                // network call.
                repository.cachedAddress = updatedAddress
                emitter.onNext(repository.cachedAddress!!)
                return
            }
            // No id means the create was not accepted. Only the first userErrors entry, or null
            // when there are none, goes into the message.
            emitter.onError(RuntimeException("Save address Graph call result did not contain ID, error: ${(result.response.data as FieldReader?)?.lookup("customerAddressCreate")?.let { it as FieldReader }?.lookup("userErrors")?.let { CollectionUtils.getOrNull(0, it as List<*>) }}"))
            return
        }
        if (result is GraphResult.Failure) {
            emitter.onError(RuntimeException("Save address Graph call result was a failure: ${result.error.message}"))
        }
    }
}
