/*
 * Treats two posts as the same item, and as unchanged, whenever their imageUrl matches. A post
 * whose other fields change but keeps its image is not rebound.
 */
package app.instagram

import androidx.recyclerview.widget.DiffUtil
import app.subscription.ShoppableInstagramPost

class InstagramPostDiffCallback : DiffUtil.ItemCallback<ShoppableInstagramPost>() {
    override fun areItemsTheSame(
        oldItem: ShoppableInstagramPost,
        newItem: ShoppableInstagramPost
    ): Boolean = oldItem.imageUrl == newItem.imageUrl

    override fun areContentsTheSame(
        oldItem: ShoppableInstagramPost,
        newItem: ShoppableInstagramPost
    ): Boolean = oldItem.imageUrl == newItem.imageUrl
}
