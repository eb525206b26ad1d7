/*
 * Loads products by page number, starting with page 0 and then following consecutive keys. Only
 * later pages update the loading flag. Subscriptions join the context's destroy disposable.
 */
package com.dorravex.android.ui.common.paging

import androidx.paging.PageKeyedDataSource
import com.dorravex.android.model.Product
import com.dorravex.android.ui.common.DisposableContext
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class ProductPagedDataSource(
    private val productsService: ProductPagedDataSourceService,
    private val pagingStateTracker: PagingStateTracker,
    private val baseActivity: DisposableContext
): PageKeyedDataSource<Int, Product>() {

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Product>) {
        Timber.d("loading initial page")
        productsService.fetchProducts(0)
            .subscriptionDefaults()
            .subscribe({
                // The previous key is 1 and the next key is 2, so the first loadAfter asks for
                // page 2; the initial load leaves the loading flag as it is.
                callback.onResult(it, 1, 2)
            }, {
                Timber.e(it, "Failed to load initial results")
            })
            .addTo(baseActivity.createDestroyDisposable)
    }


    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Product>) {
        val page = params.key
        Timber.d("loading after - page $page")
        productsService.fetchProducts(page)
            .subscriptionDefaults()
            .subscribe({
                Timber.d("Results size: ${it.size}")

                callback.onResult(it, page + 1)
                // A full page keeps the flag on. With page size 20, a 20-item result leaves the
                // footer's progress bar shown, while a 12-item result hides it.
                pagingStateTracker.isLoading = it.size == params.requestedLoadSize
            },{
                Timber.e(it, "Failed to load page $page results")
            })
            .addTo(baseActivity.createDestroyDisposable)
    }


    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Product>) {
    }
}
