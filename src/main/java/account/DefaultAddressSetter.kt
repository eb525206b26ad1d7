/*
 * Turns the set-default-address mutation result into a single Unit or an error for the emitter
 * from AddressRepository.setDefaultAddress.
 */
package account

import com.shopify.buy3.GraphCallResult
import com.shopify.graphql.support.AbstractResponse
import logging.Logger2
import app.rx.Emitter

/**
 * Emits Unit once the set-default call succeeds; a userError in the payload becomes an error.
 */
internal class DefaultAddressSetter(private val emitter: Emitter<Unit>) : Function1<GraphCallResult<*>, Unit> {
    override fun invoke(result: GraphCallResult<*>) {
        if (result is GraphCallResult.Success) {
            // Only the first userErrors entry is checked, so an empty or missing list, or a
            // missing payload, counts as success.
            val userError = (result.response.data as AbstractResponse<*>?)?.get("customerDefaultAddressUpdate")?.let { it as AbstractResponse<*> }?.get("userErrors")?.let { (it as List<*>).getOrNull(0) }
            if (userError != null) {
                // The entry is written into the message in its toString form.
                emitter.onError(RuntimeException("Set default address returned an error: $userError"))
                return
            }
            Logger2.e("Successfully set default address")
            emitter.onNext(Unit)
            return
        }
        if (result is GraphCallResult.Failure) {
            emitter.onError(RuntimeException("Save address Graph call result was a failure: ${result.error.message}"))
        }
    }
}
