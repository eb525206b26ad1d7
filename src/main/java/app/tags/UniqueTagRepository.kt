package app.tags

import app.api.RemoteLoader
import app.model.Customer

class UniqueTagRepository(private val api: CustomerTagApi): RemoteLoader<Customer> {
    override suspend fun load(data: String?): Customer {
        // A null data is still sent, as a null value under the "tag" key.
        return api.requestUniqueTags(mapOf("tag" to data))
    }
}
