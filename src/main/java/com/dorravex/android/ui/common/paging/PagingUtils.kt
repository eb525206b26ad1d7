/*
 * Wires product lists into a RecyclerView. One function installs a grid layout in which the footer
 * can span wider, and it carries over the scroll position. Two functions each build a LiveData of
 * paged lists from either a cursor-keyed or a page-numbered data source, using 20 items per page
 * and no placeholders. Each emitted list is submitted to the adapter while the lifecycle owner is
 * active.
 */
package com.dorravex.android.ui.common.paging

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.model.Product
import com.dorravex.android.ui.common.DisposableContext

fun <T: RecyclerView.ViewHolder> initializeRecyclerViewWithProductGridLayoutManager(
    recyclerView: RecyclerView,
    context: Context,
    productAdapter: RecyclerView.Adapter<T>,
    columns: Int
) {
    val gridLayoutManager = GridLayoutManager(context, columns)
    // With columns 2, the footer view type gets span 2 and fills the row while every other item
    // takes one cell; a single-column grid keeps span 1 for all items.
    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val itemViewType = productAdapter.getItemViewType(position)
            val shouldMakeSpanFull = columns != 1 && itemViewType == ProductPagedListAdapter.FOOTER_VIEW_TYPE
            return if (shouldMakeSpanFull) 2 else 1
        }
    }
    val currentLayoutManager = recyclerView.layoutManager
    // GridLayoutManager is a LinearLayoutManager, so the first visible item is read from the
    // outgoing manager before it is replaced; any other manager yields NO_POSITION.
    val scrollPosition = if (currentLayoutManager is LinearLayoutManager) currentLayoutManager.findFirstVisibleItemPosition() else RecyclerView.NO_POSITION
    recyclerView.layoutManager = gridLayoutManager
    // Position 0 is already the top and NO_POSITION is negative, so only a real offset is
    // restored.
    if (scrollPosition > 0) {
        gridLayoutManager.scrollToPosition(scrollPosition)
    }
    recyclerView.adapter = productAdapter
}

fun initializeAdapterWithCursorProductDataSource(
    lifecycleOwner: LifecycleOwner,
        disposableContext: DisposableContext,
        pagingStateTracker: PagingStateTracker,
        productAdapter: ProductPagedListAdapter,
    productCursorDataSourceService: ProductCursorDataSourceService
) {
    val config = PagedList.Config.Builder()
            .setPageSize(20)
            .setEnablePlaceholders(false)
            .build()
    // The factory builds a new data source each time the paged list needs one, and each of them
    // shares the same tracker and disposable context.
    LivePagedListBuilder(object : DataSource.Factory<String, Product>() {
        override fun create(): DataSource<String, Product> {
            return ProductCursorDataSource(productCursorDataSourceService, pagingStateTracker, disposableContext)
        }
    }, config).build().observe(lifecycleOwner, Observer {
        productAdapter.submitList(it)
    })
}

fun initializeAdapterWithPagedProductDataSource(
    lifecycleOwner: LifecycleOwner,
    disposableContext: DisposableContext,
    pagingStateTracker: PagingStateTracker,
    productAdapter: ProductPagedListAdapter,
    pagedDataSourceService: ProductPagedDataSourceService
) {
    val config = PagedList.Config.Builder()
        .setPageSize(20)
        .setEnablePlaceholders(false)
        .build()
    LivePagedListBuilder(object : DataSource.Factory<Int, Product>() {
        override fun create(): DataSource<Int, Product> {
            return ProductPagedDataSource(pagedDataSourceService, pagingStateTracker, disposableContext)
        }
    }, config).build().observe(lifecycleOwner, Observer {
        productAdapter.submitList(it)
    })
}
