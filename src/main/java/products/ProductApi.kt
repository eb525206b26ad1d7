/*
 * Declares suspending product lookups: a range of pages over handles, a category's products, the
 * next cursor for a category, and the next page for a key, query and filter options.
 */
package products

import app.filters.ProductFilterOptions
import app.model.JudgeMeResponse
import product.Product

interface ProductApi {
    suspend fun fetchProductsPageRange (handles: List<String>, startPage: Int, pageRangeSize: Int): List<Product>
    suspend fun fetchProductsByCategoryId(categoryId: String): List<Product>
    suspend fun fetchNextCursor(categoryId: String, cursor: String): JudgeMeResponse
    suspend fun fetchNextPageForOptions(key: PageKey, query: ProductQuery, options: ProductFilterOptions): Any
}
