/*
 * Shows the paged posts in a RecyclerView, followed by one extra footer row that reflects the
 * paging tracker's loading state. The item count and view type overrides together place that
 * footer just past the last post. Binding then picks the feed holder or the loading holder by that
 * type.
 */
package com.dorravex.android.ui.instagrampost

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.network.ShoppableInstagramPost
import com.dorravex.android.ui.common.paging.LoadingViewHolder
import com.dorravex.android.ui.common.paging.PagingStateTracker
import io.reactivex.disposables.CompositeDisposable

class InstagramPostPagedListAdapter(
    private val pagingStateTracker: PagingStateTracker,
    private val compositeDisposable: CompositeDisposable
) : PagedListAdapter<ShoppableInstagramPost, RecyclerView.ViewHolder>(InstagramPostDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DATA_VIEW_TYPE) {
            InstagramFeedViewHolder.inflate(parent)
        }
        else {
            LoadingViewHolder.inflate(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == DATA_VIEW_TYPE) {
            val holder = holder as InstagramFeedViewHolder
            val item = getItem(position) as ShoppableInstagramPost
            holder.bind(item)
        }
        else {
            val holder = holder as LoadingViewHolder
            holder.bind(pagingStateTracker, compositeDisposable)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // super.getItemCount() is the post count, so any position at or past it is the footer.
        return if (position < super.getItemCount()) {
            DATA_VIEW_TYPE
        }
        else {
            FOOTER_VIEW_TYPE
        }
    }

    override fun getItemCount(): Int {
        // No footer while the list is empty; otherwise there is one extra row, for example 20
        // posts give 21 items with the footer at position 20.
        return if (super.getItemCount() == 0) {
            0
        }
        else {
            super.getItemCount() + 1
        }
    }

    companion object {
        val DATA_VIEW_TYPE = 1
        val FOOTER_VIEW_TYPE = 2
    }

}
