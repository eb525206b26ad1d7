package app.orders

import app.model.Order
import app.start.data.StartFragmentDataSource
import app.subscription.VennEndpointClient
import app.venn.core.AppSettings

/**
 * The signed-in customer's orders. The list screen fetches them from the server; an order's
 * detail screen reads the ones fetched last, and fetches only when there are none yet.
 */
class RemoteOrdersRepository(
    private val client: VennEndpointClient,
    private val preferences: AppSettings,
) : StartFragmentDataSource {

    private var fetched: List<Order>? = null

    override suspend fun fetchRemoteItems(): List<Order> {
        val email = preferences.paymentMethod?.email ?: return emptyList()
        return client.api.getOrders(email).also { fetched = it }
    }

    override suspend fun fetchLocalItems(): List<Order> = fetched ?: fetchRemoteItems()
}
