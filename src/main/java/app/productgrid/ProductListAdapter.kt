/*
 * ListAdapter that shows product rows and loading rows and diffs them with
 * ProductItemDiffCallback. View type 1 builds a product card through the card factory using the
 * given orientation, style and options, and view type 0 builds a loading holder. Stable ids come
 * from the product id, or from the loading item's hash.
 */
package app.productgrid

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.cards.ui.CardInteractionListener
import app.cards.ui.CardSize
import app.cards.ui.ProductCardFactory
import app.storeinfo.ProductCellOptions

class ProductListAdapter(
    private val productCardProvider: ProductCardFactory,
    val orientation: Int,
    private val interactionListener: CardInteractionListener,
    private val style: Int,
    private val layoutParams: ViewGroup.LayoutParams? = null,
    private val options: ProductCellOptions = ProductCellOptions(
        true, false, true,
        true
    ),
) :
    ListAdapter<ProductListItem, BaseRowViewHolder<*>>(ProductItemDiffCallback()) {

    init {
        // Stable ids let RecyclerView keep views across list updates; getItemId below provides
        // them.
        setHasStableIds(true)
    }

    /**
     * LoadingItem is a single object, so its hash, and therefore its id, stays the same across
     * calls.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return when (item) {
            is ProductListItem.ProductRow -> item.productRow.product.id.toLong() // Assuming id is unique and numeric
            is ProductListItem.LoadingItem -> item.hashCode()
                .toLong()
        }
    }

    /**
     * These numbers must match the cases handled in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is ProductListItem.ProductRow -> 1
            is ProductListItem.LoadingItem -> 0
        }
    }

    override fun onBindViewHolder(holder: BaseRowViewHolder<*>, position: Int) {
        val item = getItem(position)
        // Product cards are bound with the listener held by the holder, which onCreateViewHolder
        // set from interactionListener.
        when (item) {
            is ProductListItem.ProductRow -> (holder as ProductCellViewHolder).cellView.bindCard(
                item.productRow.product,
                holder.interactionListener
            )

            is ProductListItem.LoadingItem -> {
                // Loading rows need no binding; the cast only checks the holder type and throws
                // ClassCastException on a mismatch.
                holder as LoadingViewHolder
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRowViewHolder<*> {
        // Any view type other than 1 or 0 throws NoWhenBranchMatchedException.
        when (viewType) {
            1 -> {
                val context: Context = parent.context
                val productCell = productCardProvider.createCardView(
                    context,
                    orientation,
                    style,
                    options,
                    cardOptions = CardSize.CardSizeAuto
                )
                val productCellViewHolder = ProductCellViewHolder(productCell, interactionListener)
                // When params are given, every card created receives the same params instance.
                layoutParams?.let {
                    productCellViewHolder.itemView.setLayoutParams(layoutParams)
                }
                return productCellViewHolder
            }

            0 -> return LoadingViewHolder(parent)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Both checks count a pair as matching only when both items are ProductRow with equal wrapped
     * rows. Any pair that involves LoadingItem compares as different.
     */
    class ProductItemDiffCallback : DiffUtil.ItemCallback<ProductListItem>() {
        override fun areContentsTheSame(
            oldItem: ProductListItem,
            newItem: ProductListItem
        ): Boolean {
            if (oldItem is ProductListItem.ProductRow && newItem is ProductListItem.ProductRow) {
                return oldItem.productRow.equals(newItem.productRow)
            }
            return false
        }

        override fun areItemsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean {
            return if (oldItem is ProductListItem.ProductRow && newItem is ProductListItem.ProductRow) {
                return oldItem.productRow.equals(newItem.productRow)
            } else false
        }
    }
}
