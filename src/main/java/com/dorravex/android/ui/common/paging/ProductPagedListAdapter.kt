/*
 * Adapts a paged list of products to a RecyclerView and adds one loading footer row after the
 * loaded items. View types come from comparing a position with the paged list size. Product rows
 * are bound with their item, and the footer row is bound with the shared paging state tracker and
 * disposable container.
 */
package com.dorravex.android.ui.common.paging

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.model.Product
import com.dorravex.android.ui.category.ProductDiffUtilCallback
import com.dorravex.android.ui.common.widget.ProductViewHolder
import io.reactivex.disposables.CompositeDisposable

/**
 * The tracker and disposable container are passed unchanged to each footer bind, and the diff
 * callback is handed to the base adapter for computing list changes.
 */
class ProductPagedListAdapter(
    private val pagingStateTracker: PagingStateTracker,
    private val compositeDisposable: CompositeDisposable
) : PagedListAdapter<Product, RecyclerView.ViewHolder>(ProductDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DATA_VIEW_TYPE) {
            ProductViewHolder.inflate(parent)
        } else {
            LoadingViewHolder.inflate(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == DATA_VIEW_TYPE) {
            (holder as ProductViewHolder).bind(getItem(position) as Product)
        } else {
            (holder as LoadingViewHolder).bind(pagingStateTracker, compositeDisposable)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // super.getItemCount() is the paged list size, so with 20 products positions 0 to 19 are
        // data rows and position 20, the extra counted row, is the footer.
        return if (position < super.getItemCount()) {
            DATA_VIEW_TYPE
        } else {
            FOOTER_VIEW_TYPE
        }
    }

    // One extra item for the loading footer when there is data
    override fun getItemCount() = if (super.getItemCount() == 0) {
        0
    } else {
        super.getItemCount() + 1
    }

    companion object {
        val DATA_VIEW_TYPE = 1
        val FOOTER_VIEW_TYPE = 2
    }
}
