/*
 * Turns the result of a customer addresses query into a list of Address values pushed to an
 * emitter. A Success walks customer, addresses, edges and then each edge's node, mapping every
 * node to one Address, while a Failure becomes an error carrying the call's message.
 */
package account

import com.shopify.buy3.GraphCallResult
import com.shopify.graphql.support.AbstractResponse
import com.shopify.graphql.support.ID
import app.model.Address
import app.rx.Emitter

internal class AddressListFetcher(private val emitter: Emitter<List<Address>>) : Function1<GraphCallResult<*>, Unit> {
    override fun invoke(result: GraphCallResult<*>) {
        if (result is GraphCallResult.Success) {
            val data = result.response.data as AbstractResponse<*>?
            val edges = (data?.get("customer") as AbstractResponse<*>?)?.get("addresses")?.let { it as AbstractResponse<*> }?.get("edges") as List<AbstractResponse<*>>?
            val addresses = edges?.map { edge ->
                val node = edge.get("node") as AbstractResponse<*>
                // Missing text fields become empty strings and a missing phone stays null, but
                // each node must carry an id, because the non-null cast to ID throws when it is
                // absent.
                Address(
                    addressLine1 = node.get("address1") as String? ?: "",
                    addressLine2 = node.get("address2") as String? ?: "",
                    city = node.get("city") as String? ?: "",
                    province = node.get("province") as String? ?: "",
                    zip = node.get("zip") as String? ?: "",
                    countryCode = node.get("countryCodeV2")?.toString() ?: "",
                    phoneNumber = node.get("phone") as String?,
                    id = (node.get("id") as ID).toString()
                )
            }
            // A customer with no addresses, or no customer at all, yields an empty list rather
            // than an error.
            emitter.onNext(addresses ?: emptyList())
            return
        }
        if (result is GraphCallResult.Failure) {
            emitter.onError(RuntimeException("Query address graph call result was a failure: ${result.error.message}"))
        }
    }
}
