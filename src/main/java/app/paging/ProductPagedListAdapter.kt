/*
 * Shows products in a grid with an optional spinner row at the end. The footer is not counted
 * separately: setLoading adds or removes a placeholder Product whose id is "loading".
 * getItemViewType maps that item to type 2, onCreateViewHolder builds a LoadingFooterViewHolder
 * for it, and onBindViewHolder leaves it unbound. Each product cell is bound with the shared
 * productCellConfig.
 */
package app.paging

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ProductCellConfig
import app.plp.tasks.ScreenOrientation
import app.productgrid.ProductCellRowViewHolder
import category.ItemDiffCallback
import product.Product

/**
 * A [ListAdapter] of [Product] items that can show a loading footer row.
 */
class ProductPagedListAdapter(private val productCellConfig: ProductCellConfig = ProductCellConfig()) : ListAdapter<Product, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /** Flipped by the results screens' rows/columns toggle. */
    var chevronVisibility = false

    class LoadingFooterViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(createLayout(parent)) {
        companion object {
            /**
             * Built in code: a full-width, content-high frame with a progress bar centred in it.
             */
            private fun createLayout(parent: ViewGroup): FrameLayout {
                return FrameLayout(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    addView(ProgressBar(parent.context).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                    })
                }
            }
        }
    }

    // 1 is a product cell, 2 the loading footer; an item with the "loading" id stands for the footer
    override fun getItemViewType(position: Int): Int {
        // Positions past itemCount are treated as the footer rather than read, so getItem is not
        // called for them.
        return if (position >= itemCount || getItem(position).id == "loading") {
            2
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                (holder as ProductCellRowViewHolder).apply {
                    cellView.bindProduct(getItem(position) as Product, productCellConfig)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // Each product cell is built for ScreenOrientation.LANDSCAPE with both remaining
                // arguments null.
                ProductCellRowViewHolder.Factory().create(parent, ScreenOrientation.LANDSCAPE, null, null)
            }
            else -> LoadingFooterViewHolder(parent)
        }
    }

    fun setLoading(isLoading: Boolean) {
        // Builds a new list from currentList each time; e.g. 10 products become 11 items with the
        // footer, and 10 again once every "loading" item is filtered out.
        submitList(
            if (isLoading) {
                currentList + Product(id = "loading")
            } else {
                currentList.filter { it.id != "loading" }
            }
        )
    }
}
