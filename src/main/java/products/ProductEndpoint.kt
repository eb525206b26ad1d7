package products

import app.filters.ProductFilterOptions
import app.model.ProductsResult
import ft.h_2
import product.Product

/**
 * Each call returns an h_2 result instead of suspending.
 */
interface ProductEndpoint {
    fun fetchProductByHandle(productId: String): h_2<Product>
    fun fetchProductsByHandles(handles: List<String>): h_2<List<Product>>
    fun fetchProductsPage(page: Int, handles: List<String>): h_2<List<Product>>
    fun fetchProduct(productId: String): h_2<Product>
    fun fetchProductsByCategory(categoryId: String): h_2<List<Product>>
    /**
     * Loads the page chosen by key, for a query narrowed by the given options.
     */
    fun fetchProductsForOptions(
        query: ProductQuery,
        key: PageKey,
        options: ProductFilterOptions,
    ): h_2<ProductsResult>

}
