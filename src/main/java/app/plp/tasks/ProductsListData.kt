/*
 * One combined snapshot of a product list: query, products, basket count, filters and whether more
 * can load.
 */
package app.plp.tasks

import app.filters.ProductFilterOptions
import product.Product
import products.ProductQuery

data class ProductsListData(
    val source: ProductQuery,
    val products: List<Product>,
    val basketItemsCount: Int,
    val selectedFilterOptions: ProductFilterOptions,
    val canFetchMore: Boolean
)
