/*
 * Turns a list of ProductBookmark into rows. Each holder inflates one BookmarkWithVariationView,
 * and binding hands it the bookmark at that position along with whether it is the last row.
 */
package app.bookmarks2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.ProductBookmark
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView

/**
 * The variation wishlist's list (BookmarksFragment with variationWishlist on): one
 * BookmarkWithVariationView a bookmark. Whoever sets items also notifies the adapter.
 */
class WishlistAdapter : RecyclerView.Adapter<WishlistAdapter.ViewHolder>() {

    var items: List<ProductBookmark> = emptyList()

    class ViewHolder(val view: BookmarkWithVariationView) : RecyclerView.ViewHolder(view)

    /**
     * The layout's root must be a BookmarkWithVariationView, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_bookmark_with_variation, parent, false) as BookmarkWithVariationView
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The flag is true only for the final row. With 3 items, only position 2 gets true.
        holder.view.bind(items[position], position == items.size - 1)
    }

    override fun getItemCount() = items.size
}
