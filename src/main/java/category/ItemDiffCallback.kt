package category

import androidx.recyclerview.widget.DiffUtil
import product.Product

class ItemDiffCallback : DiffUtil.ItemCallback<Product>() {
    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean =
        oldItem.id == newItem.id

    /**
     * Uses the same id rule as identity, so products with equal ids always count as unchanged.
     */
    override fun areContentsTheSame(
        oldItem: Product,
        newItem: Product,
    ): Boolean = oldItem.id == newItem.id
}
