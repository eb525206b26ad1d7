/*
 * Gives a placeholder row the full grid width and every other item one span. For example, with a
 * span count of 2 the placeholder gets 2.
 */
package app.productgrid

import androidx.recyclerview.widget.GridLayoutManager
import productlist.ProductListItem
import productlist.ProductListState

class ProductSpanSizeLookup(
    private val fragment: ProductListFragment2,
    private val state: ProductListState.Ready
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val spanCount = with(fragment) { state.orientation.toSpanCount() }
        // Indexes the Ready snapshot passed in at construction, not the current state.
        return if (state.products[position] is ProductListItem.Placeholder)
            spanCount
        else 1
    }
}
