/*
 * Supplies product lists by cursor; ProductCursorDataSource passes null for the first page.
 */
package com.dorravex.android.ui.common.paging

import com.dorravex.android.model.Product
import io.reactivex.Observable

interface ProductCursorDataSourceService {

    fun fetchProducts(cursor: String?): Observable<List<Product>>

}
