/*
 * Pairs a set of filter options with the product pages loaded for them.
 */
package products

import app.filters.ProductFilterOptions

data class FilterOptionPages(
    val filterOptions: ProductFilterOptions,
    var pages: List<ProductPage>,
)
