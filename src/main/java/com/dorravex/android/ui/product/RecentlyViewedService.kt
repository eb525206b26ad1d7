/*
 * Keeps a most-recent-last list of up to ten product ids in VennSharedPreferences. It loads the
 * matching products through ProductsService.
 */
package com.dorravex.android.ui.product

import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.model.Product
import com.dorravex.android.ui.data.ProductsService

import io.reactivex.Observable

import javax.inject.Inject

class RecentlyViewedService @Inject constructor(
    private val vennSharedPreferences: VennSharedPreferences,
    private val productsService: ProductsService
) {

    fun getRecentlyViewedProduct(): Observable<List<Product>> {
        return vennSharedPreferences.getRecentlyViewed().let {  productIds ->
            productsService.fetchProducts(productIds)
        }
    }

    fun markAsRecentlyViewed(productId: String) {
        // Removing before adding moves a repeat view to the end: viewing b in [a, b, c] gives [a,
        // c, b]. takeLast(10) then drops the oldest ids.
        vennSharedPreferences.getRecentlyViewed().toMutableList().apply {
            remove(productId)
            add(productId)
        }.takeLast(10).also { productIds ->
            vennSharedPreferences.setRecentlyViewed(productIds)
        }
    }

}
