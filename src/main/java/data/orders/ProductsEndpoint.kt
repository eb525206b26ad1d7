package data.orders

import mz.f_2
import mz.t_2
import product.Product

/**
 * RemoteOrdersProductsRepository calls this inside withContext, so the call runs on that context.
 */
interface ProductsEndpoint {

    @f_2("/shopify/products-from-orders")
    suspend fun getProductsFromOrders(
        @t_2("email") email: String,
        @t_2("filterTag") filterTag: String
    ): List<Product>
}
