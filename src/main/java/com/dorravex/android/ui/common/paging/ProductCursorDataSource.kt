/*
 * Loads products forward by cursor. Each page's next key is the cursor of its last product, and
 * the first page is fetched with a null cursor. Results drive the shared loading flag. Every
 * subscription joins the context's destroy disposable, so it is disposed together with that
 * composite.
 */
package com.dorravex.android.ui.common.paging

import androidx.paging.PageKeyedDataSource
import com.dorravex.android.model.Product
import com.dorravex.android.ui.common.DisposableContext
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class ProductCursorDataSource(
    private val productsService: ProductCursorDataSourceService,
    private val pagingStateTracker: PagingStateTracker,
    private val baseActivity: DisposableContext
): PageKeyedDataSource<String, Product>() {

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, Product>) {
        Timber.d("loading initial cursor")
        productsService.fetchProducts(null)
            .subscriptionDefaults()
            .subscribe({
                val nextCursor = getNextCursor(it)
                // An empty first page turns the loading flag off; the previous key is null because
                // loadBefore does nothing.
                pagingStateTracker.isLoading = it.isNotEmpty()
                callback.onResult(it, null, nextCursor)
            }, {
                Timber.e(it, "Failed to load initial results")
                pagingStateTracker.isLoading = false
            })
            .addTo(baseActivity.createDestroyDisposable)
    }


    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, Product>) {
        val cursor = params.key
        // An empty cursor means the previous page had no products or its last product had no
        // cursor, so paging stops without calling the callback and the loading flag goes off.
        if (cursor.isNotEmpty()) {
            Timber.d("loading after - cursor $cursor")
            productsService.fetchProducts(cursor)
                .subscriptionDefaults()
                .subscribe({
                    Timber.d("Results size: ${it.size}")
                    pagingStateTracker.isLoading = it.isNotEmpty()
                    val nextCursor = getNextCursor(it)
                    callback.onResult(it, nextCursor)
                },{
                    Timber.e(it, "Failed to load cursor ${cursor} results")
                })
                .addTo(baseActivity.createDestroyDisposable)
        } else {
            Timber.e(RuntimeException("Cursor was empty - unable to load next page"))
            pagingStateTracker.isLoading = false
        }

    }

    /**
     * A page whose last product has cursor c9 yields c9; an empty page yields an empty string,
     * which loadAfter treats as the end.
     */
    private fun getNextCursor(products: List<Product>): String {
        return products.lastOrNull()?.shopifyCursor ?: ""
    }


    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, Product>) {
    }
}
