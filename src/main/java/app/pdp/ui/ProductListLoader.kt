/*
 * Fetches a search page per id through the repository's suspend search, stores the product lists
 * into the supplied mutable list, and emits that list to the collector once.
 */
package app.pdp.ui

import app.network.api.ProductSuspendRepository
import kotlinx.coroutines.flow.FlowCollector
import product.Product

/**
 * Loads a list of products either from a single list duplicated N times, or N distinct lists.
 */
class ProductListLoader(
    private val ids: List<String>,
    private val repository: ProductSuspendRepository,
    private val pageCount: Int,
    private val pages: MutableList<List<Product>>
) {
    suspend fun load(collector: FlowCollector<List<List<Product>>>) {
        if (ids.size == 1) {
            val page = repository.searchProductsAsync(ids.single(), "RECOMMENDED", "", emptyMap())
            // Inserts at index i, so entries already in pages shift right instead of being
            // replaced.
            repeat(pageCount) { i -> pages.add(i, page.products) }
        } else {
            ids.forEachIndexed { index, collectionHandle ->
                val page = repository.searchProductsAsync(collectionHandle, "RECOMMENDED", "", emptyMap())
                pages.add(index, page.products)
            }
        }
        collector.emit(pages)
    }
}
