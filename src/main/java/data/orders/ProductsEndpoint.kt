/*
 * Retrofit API that fetches, by email and filter tag, the products from orders.
 */
package data.orders

import retrofit2.http.GET
import retrofit2.http.Query
import product.Product

interface ProductsEndpoint {

    @GET("/shopify/products-from-orders")
    suspend fun getProductsFromOrders(
        @Query("email") email: String,
        @Query("filterTag") filterTag: String
    ): List<Product>
}
