/*
 * Supplies one category's products to the cursor-based paging layer by passing the fixed category
 * id and the caller's cursor unchanged to ProductsService, with a null cursor passed on as null.
 */
package com.dorravex.android.ui.category

import com.dorravex.android.model.Product
import com.dorravex.android.ui.common.paging.ProductCursorDataSourceService
import com.dorravex.android.ui.data.ProductsService
import io.reactivex.Observable

class CategoryProductCursorDataSourceService(
    private val categoryId: String,
    private val productsService: ProductsService
) : ProductCursorDataSourceService {
    override fun fetchProducts(cursor: String?): Observable<List<Product>> {
        return productsService.fetchProductsByCategory(categoryId, cursor)
    }
}
