/*
 * Lists the remote product lookups: one product by id or by handle, several by handles, by page,
 * or by category, and paged results for a query, page key and filter options.
 */
package products

import app.filters.ProductFilterOptions
import app.model.PagedProducts
import io.reactivex.Single
import product.Product

/**
 * Each call returns a Single instead of suspending.
 */
interface ProductEndpoint {
    fun fetchProductByHandle(productId: String): Single<Product>
    fun fetchProductsByHandles(handles: List<String>): Single<List<Product>>
    /**
     * The page number is sent along with the full handle list.
     */
    fun fetchProductsPage(page: Int, handles: List<String>): Single<List<Product>>
    fun fetchProduct(productId: String): Single<Product>
    fun fetchProductsByCategory(categoryId: String): Single<List<Product>>
    fun fetchProductsForOptions(
        query: ProductQuery,
        key: PageKey,
        options: ProductFilterOptions,
    ): Single<PagedProducts>

}
