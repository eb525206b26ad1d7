/*
 * Shows a paged list of shoppable Instagram posts followed by a single loading row. Posts are
 * bound from the paged list. The loading row subscribes to the shared LoadingState and sets its
 * progress bar's visibility from each emitted value. Those footer subscriptions are tracked per
 * holder and also added to the caller's CompositeDisposable. They are dropped when the row is
 * rebound or recycled, or when that container is cleared.
 */
package app.instagram

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.paging.LoadingState
import app.paging.ProgressViewHolder
import app.rx.applySchedulers
import app.ui.extensions.inflate
import logging.Logger2
import co.tapcart.app.id_QaPyGxehK5.R
import app.subscription.ShoppableInstagramPost
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class InstagramFeedAdapter(
    private val pagingStateTracker: LoadingState,
    private val compositeDisposable: CompositeDisposable
) : PagedListAdapter<ShoppableInstagramPost, RecyclerView.ViewHolder>(InstagramPostDiffCallback()) {

    /**
     * One live paging-state subscription per footer holder, so a rebind or recycle can dispose
     * exactly that holder's subscription.
     */
    private val footerDisposables = mutableMapOf<RecyclerView.ViewHolder, Disposable>()

    /**
     * Adds the footer row only when there are posts. 0 posts give 0 rows; 10 posts give 11 rows,
     * with the footer at position 10.
     */
    override fun getItemCount() = if (super.getItemCount() == 0) 0 else super.getItemCount() + 1

    // 1 = post, 2 = loading footer after the last post
    override fun getItemViewType(position: Int) = if (position < super.getItemCount()) {
        1
    } else {
        2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                // getItem is nullable; the cast holds because the fragment builds the list with
                // placeholders disabled.
                val postHolder = holder as InstagramPostViewHolder
                (getItem(position) as ShoppableInstagramPost).apply {
                    postHolder.imageView.bind(this)
                    postHolder.captionView.text = this.title
                }
            }
            else -> {
                val progressHolder = holder as ProgressViewHolder
                // Each footer bind replaces this holder's previous subscription; the spinner shows
                // when the reported state succeeded.
                footerDisposables.remove(holder)?.let { compositeDisposable.remove(it) }
                footerDisposables[holder] = pagingStateTracker.loadingState
                    .applySchedulers()
                    .subscribeBy(
                        onError = { Logger2.e("Error while getting paging state") },
                        onNext = { progressHolder.progressBar.isVisible = it }
                    )
                    .addTo(compositeDisposable)
            }
        }
    }

    /**
     * Disposes the footer's subscription when its view is recycled, so the holder stops driving a
     * progress bar before it is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        footerDisposables.remove(holder)?.let { compositeDisposable.remove(it) }
        super.onViewRecycled(holder)
    }

    /**
     * View type 1 inflates a post row; any other type inflates the loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) {
            parent.inflate(R.layout.view_holder_instagram_feed)
                .let(::InstagramPostViewHolder)
        } else {
            parent.inflate(R.layout.view_holder_product_loading)
                .let(::ProgressViewHolder)
        }

}
