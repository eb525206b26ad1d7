/*
 * RemoteLoader that wraps its input string under the key "tag" and sends it through
 * CustomerTagApi, returning the Customer.
 */
package app.tags

import app.api.RemoteLoader
import app.model.Customer

class UniqueTagRepository(private val api: CustomerTagApi): RemoteLoader {
    override suspend fun load(data: String): Customer {
        return api.requestUniqueTags(mapOf("tag" to data))
    }
}
