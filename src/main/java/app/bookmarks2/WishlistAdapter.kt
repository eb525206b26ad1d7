package app.bookmarks2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.ProductBookmark
import app.model.ProductCellConfig
import app.plp.tasks.ScreenOrientation
import app.productgrid.ProductCellRowViewHolder

/**
 * The variation wishlist's list (BookmarksFragment with variationWishlist on): one product cell a
 * bookmark, a row across the list. Whoever sets items also notifies the adapter.
 */
class WishlistAdapter : RecyclerView.Adapter<ProductCellRowViewHolder>() {

    var items: List<ProductBookmark> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductCellRowViewHolder.Factory().create(parent, ScreenOrientation.LANDSCAPE, null, null)

    override fun onBindViewHolder(holder: ProductCellRowViewHolder, position: Int) {
        holder.cellView.bindProduct(items[position].product, ProductCellConfig())
    }

    override fun getItemCount() = items.size
}
