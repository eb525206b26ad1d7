/*
 * Loads shoppable posts into a Paging list one numbered page at a time, using the page number as
 * the key. The first load asks the service for page 0, and each later load asks for the key handed
 * back by the previous one. After each later page, it tells the shared paging tracker whether
 * loading should continue. Every subscription is added to the context's destroy disposable.
 */
package com.dorravex.android.ui.instagrampost

import androidx.paging.PageKeyedDataSource
import com.dorravex.android.network.ShoppableInstagramPost
import com.dorravex.android.ui.common.DisposableContext
import com.dorravex.android.ui.common.paging.PagingStateTracker
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class InstagramPostPagedDataSource(
    private val instagramPostPagedDataSourceService: InstagramPostPagedDataSourceService,
    private val pagingStateTracker: PagingStateTracker,
    private val baseActivity: DisposableContext
) : PageKeyedDataSource<Int, ShoppableInstagramPost>() {

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, ShoppableInstagramPost>) {
        Timber.d("loading initial page")

        instagramPostPagedDataSourceService.fetchInstagramPosts(0)
            .subscriptionDefaults()
            .subscribe({
                // Previous key 0 and next key 1, so the first loadAfter fetches page 1, which then
                // hands back key 2.
                callback.onResult(it, 0, 1)
            }, {
                Timber.e(it, "Failed to load initial results")
            }).addTo(baseActivity.createDestroyDisposable)
    }

    /**
     * Pages only grow forward, so nothing is loaded ahead of page 0.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ShoppableInstagramPost>) {
        // no op
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ShoppableInstagramPost>) {
        val pageNumber = params.key
        Timber.d("loading after - page $pageNumber")

        instagramPostPagedDataSourceService.fetchInstagramPosts(pageNumber)
            .subscriptionDefaults()
            .subscribe({
                Timber.d("Results size: ${it.size}")

                callback.onResult(it, pageNumber + 1)
                // A full page, say 20 of 20 requested, keeps loading on, while a short one, say
                // 12, signals that no more pages follow.
                pagingStateTracker.setLoading(it.size == params.requestedLoadSize)
            }, {
                Timber.e(it, "Failed to load page ${pageNumber} results")
                pagingStateTracker.setLoading(false)
        }).addTo(baseActivity.createDestroyDisposable)
    }

}
