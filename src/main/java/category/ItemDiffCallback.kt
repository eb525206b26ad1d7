package category

import androidx.recyclerview.widget.DiffUtil
import product.Product

class ItemDiffCallback : DiffUtil.ItemCallback<Product>() {
    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean =
        oldItem.id == newItem.id

    /**
     * Compares the whole product, so a change to any field counts as changed content.
     */
    override fun areContentsTheSame(
        oldItem: Product,
        newItem: Product,
    ): Boolean = oldItem == newItem
}
