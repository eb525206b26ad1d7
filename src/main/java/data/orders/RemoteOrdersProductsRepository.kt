/*
 * Serves order products from ProductsEndpoint, running each request in the
 * dispatcherProvider.stateStream context via withContext, which resumes the caller on its own
 * context and rethrows any request failure.
 */
package data.orders

import app.callback2.OrdersProductsRepository
import app.venn.core.ReactiveSources
import kotlinx.coroutines.withContext
import product.Product

internal class RemoteOrdersProductsRepository(
    private val endpoint: ProductsEndpoint,
    private val dispatcherProvider: ReactiveSources,
) : OrdersProductsRepository {

    override suspend fun getProductsFromOrders(email: String, filterTag: String): List<Product> {
        return withContext(dispatcherProvider.stateStream) {
            endpoint.getProductsFromOrders(email, filterTag)
        }
    }
}
