/*
 * Joins the products of every loaded page for this query and the matching filter options into one
 * flat list.
 */
package products

import app.filters.ProductFilterOptions
import product.Product

class ObserveProductsMapper(private val query: ProductQuery) {

    fun map(filterPages: Map<ProductQuery, List<FilterOptionPages>>, key: ProductFilterOptions) : List<Product> {
        // Yields an empty list when the query has no entry or no options equal key; only the first
        // match counts.
        return filterPages[query]
            ?.firstOrNull { it.filterOptions == key }
            ?.pages
            ?.map { it.products }
            ?.flatten() ?: emptyList()
    }
}
