/*
 * Page-keyed data source that loads Instagram posts forward only. It asks the fetcher for page 0
 * first, then for one page number higher each time. Results go to the paging callbacks. Errors and
 * short pages set the shared LoadingState to false, which hides the adapter's loading row. Every
 * request is disposed with the owner's createDestroyDisposable.
 */
package app.instagram

import androidx.paging.PageKeyedDataSource
import app.crypto.DisposableOwner
import app.paging.LoadingState
import app.rx.applySchedulers
import logging.Logger2
import app.subscription.ShoppableInstagramPost
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class InstagramPostPagedDataSource(
    private val instagramPostPagedDataSourceService: InstagramPostPageFetcher,
    private val pagingStateTracker: LoadingState,
    private val baseActivity: DisposableOwner
) : PageKeyedDataSource<Int, ShoppableInstagramPost>() {

    /**
     * Ignores the requested size and always asks for INITIAL_PAGE. On error the callback is never
     * called, so the list stays empty and only the loading row is hidden.
     */
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ShoppableInstagramPost>
    ) {
        Logger2.d("loading initial page")
        instagramPostPagedDataSourceService.fetchPage(InstagramFeedFragment.INITIAL_PAGE)
            .applySchedulers()
            .subscribeBy(
                onNext = { callback.onResult(it, null, 1) },
                onError = {
                    Logger2.e("Error loading initial page: $it")
                    pagingStateTracker.loadingState.accept(false)
                }
            )
            .addTo(baseActivity.createDestroyDisposable)

    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ShoppableInstagramPost>
    ) {
        // Page loading : ignore backwards loading
    }

    /**
     * Example: with requestedLoadSize 10, page 2 returning 10 posts keeps the loading row and sets
     * the next key to 3. Returning 4 posts also stores key 3 but reports false.
     */
    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ShoppableInstagramPost>
    ) {
        val page = params.key
        Logger2.d("loading after - page $page")
        instagramPostPagedDataSourceService.fetchPage(page)
            .applySchedulers()
            .subscribeBy(
                onNext = { response ->
                    callback.onResult(response, adjacentPageKey = page + 1)
                    // A page shorter than the requested size is the last one: the loading row stops.
                    pagingStateTracker.loadingState.accept(response.size == params.requestedLoadSize)
                },
                onError = {
                    Logger2.e("Error loading page $page: $it")
                    pagingStateTracker.loadingState.accept(false)
                }
            )
            .addTo(baseActivity.createDestroyDisposable)
    }

}
