/*
 * Paging factory that builds a fresh page-keyed data source each time paging asks for one. Every
 * instance shares the same fetcher, loading state and disposable owner.
 */
package app.instagram

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.crypto.DisposableOwner
import app.paging.LoadingState
import app.subscription.ShoppableInstagramPost

class InstagramPostDataSourceFactory(
    private val pageFetcher: InstagramPostPageFetcher,
    private val pagingStateTracker: LoadingState,
    private val baseActivity: DisposableOwner
) : DataSource.Factory<Int, ShoppableInstagramPost>() {
    override fun create(): PageKeyedDataSource<Int, ShoppableInstagramPost> {
        return InstagramPostPagedDataSource(
            pageFetcher,
            pagingStateTracker,
            baseActivity
        )
    }
}
