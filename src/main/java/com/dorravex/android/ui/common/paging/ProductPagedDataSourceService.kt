/*
 * Supplies product lists by page number; ProductPagedDataSource starts at page 0.
 */
package com.dorravex.android.ui.common.paging

import com.dorravex.android.model.Product
import io.reactivex.Observable

interface ProductPagedDataSourceService {

    fun fetchProducts(pageNumber: Int): Observable<List<Product>>

}
