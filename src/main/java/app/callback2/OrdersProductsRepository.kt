package app.callback2

import product.Product

/**
 * The products the customer with this email has bought, narrowed to those with the given tag.
 * Called from a coroutine.
 */
interface OrdersProductsRepository {
    public suspend fun getProductsFromOrders(email: String, filterTag: String): List<Product>
}
