/*
 * Sets up a product grid and fills it with a page of results. setupProductGrid must run first,
 * since updateViewWithProducts casts the grid's adapter to ProductPagedListAdapter. Each update
 * clears the adapter's loading footer, attaches a new scroll listener, and then either shows the
 * empty text or submits the list, swapping visibilities once the list is applied.
 */
package app.paging

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import product.Product
import products.ProductQuery
import products.ProductsService

fun setupProductGrid(productGridView: RecyclerView, context: Context, productAdapter: RecyclerView.Adapter<*>, columnCount: Int) {

    val layoutManager = GridLayoutManager(context, columnCount)

    // Let the loading footer view type span two columns
    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int) :Int {
            // With columnCount 2, a footer row (type 2) fills the whole row while each product
            // takes one cell.
            return if (productAdapter.getItemViewType(position) != 2) {
                1
            } else {
                2
            }
        }
    }

    // Capture the scroll position before replacing the layout manager
    val scrollPos = if (productGridView.layoutManager is LinearLayoutManager) {
        (productGridView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    } else {
        -1
    }

    // GridLayoutManager extends LinearLayoutManager, so the position is also kept when an earlier
    // grid is being replaced.
    productGridView.layoutManager = layoutManager

    // Restore scroll position
    if (scrollPos > 0) {
        // Position 0 and -1 skip this, since a new layout manager already starts at the top.
        layoutManager.scrollToPosition(scrollPos)
    }

    productGridView.adapter = productAdapter
}

fun updateViewWithProducts(
    fragment: ProductQuery,
    products: List<Product>,
    paginatedProducts: ProductsService,
    productGridView: RecyclerView,
    landingProgressBar: ProgressBar,
    emptyViewTextView: TextView
) {

    val adapter = productGridView.adapter as ProductPagedListAdapter

    adapter.setLoading(false)

    productGridView.setOnScrollChangeListener(
        ProductListScrollListener(
            productGridView,
            adapter,
            paginatedProducts,
            fragment
        )
    )

    if (products.isEmpty()) {
        productGridView.visibility = View.GONE
        landingProgressBar.visibility = View.GONE
        emptyViewTextView.visibility = View.VISIBLE
    } else {
        adapter.submitList(products) {
            productGridView.visibility = View.VISIBLE
            landingProgressBar.visibility = View.GONE
            emptyViewTextView.visibility = View.GONE
        }
    }
}
