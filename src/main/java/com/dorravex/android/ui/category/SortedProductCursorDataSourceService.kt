/*
 * Supplies sorted and filtered products to the cursor-based paging layer. The category, sort
 * order, category tags and tag filters are fixed at construction, so successive fetchProducts
 * calls differ only by cursor, and changing sorting or filters needs a new instance.
 */
package com.dorravex.android.ui.category

import com.dorravex.android.model.Product
import com.dorravex.android.model.Tag
import com.dorravex.android.ui.common.paging.ProductCursorDataSourceService
import com.dorravex.android.ui.data.SortedProductsService
import com.dorravex.android.ui.discover.SortBy
import io.reactivex.Observable

class SortedProductCursorDataSourceService(
    private val sortedProductsService: SortedProductsService,
    private val categoryId: String,
    private val sortBy: SortBy,
    private val categoryTags: List<Tag>,
    private val tagFilters: Map<String, List<Tag>>
) : ProductCursorDataSourceService {
    override fun fetchProducts(cursor: String?): Observable<List<Product>> {
        return sortedProductsService.fetchSortedProducts(categoryId, sortBy, categoryTags, tagFilters, cursor)
    }
}
