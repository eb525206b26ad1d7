/*
 * Recycler adapter that holds a replaceable list of product bookmarks and binds each one to a
 * variation view holder, telling the holder whether it is the final row.
 */
package com.dorravex.android.ui.bookmarks

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BookmarkWithVariationAdapter : RecyclerView.Adapter<BookmarkWithVariationViewHolder>() {

    private var bookmarks = emptyList<ProductBookmark>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BookmarkWithVariationViewHolder.inflate(parent)

    override fun getItemCount() = bookmarks.size

    override fun onBindViewHolder(holder: BookmarkWithVariationViewHolder, position: Int) {
        // The last-row flag compares against the current size, so with three bookmarks only
        // position 2 is flagged.
        holder.bind(bookmarks[position], position == itemCount - 1)
    }

    fun setProducts(bookmarks: List<ProductBookmark>) {
        this.bookmarks = bookmarks
        notifyDataSetChanged()
    }
}
