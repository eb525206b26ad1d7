/*
 * Requests the next page for the query only when no loaded page group carries the given filter
 * options.
 */
package products

import app.filters.ProductFilterOptions

class ObserveProductsStart(private val service: ProductsService, private val query : ProductQuery, private val key: ProductFilterOptions) {

    suspend operator fun invoke() {
        // This is null both when the query is missing and when no entry's filterOptions equals
        // key.
        if(service.filterPages.value[query]?.firstOrNull { it.filterOptions == key } == null) {
            service.fetchNextPage(query)
        }
    }
}
