/*
 * Row holder that looks up its embedded bookmark view once at construction and forwards every bind
 * call to it, including the last-row flag.
 */
package com.dorravex.android.ui.bookmarks

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.R
import com.dorravex.android.ui.common.util.inflate

class BookmarkWithVariationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val bookmarkWithVariationView: BookmarkWithVariationView =
        itemView.findViewById(R.id.bookmarkWithVariationView)

    fun bind(bookmark: ProductBookmark, isLastItem: Boolean) {
        bookmarkWithVariationView.bind(bookmark, isLastItem)
    }

    companion object {

        /**
         * Builds the holder from the row layout, inflated into the parent that the adapter passes
         * in.
         */
        fun inflate(viewGroup: ViewGroup) = BookmarkWithVariationViewHolder(
            viewGroup.inflate(R.layout.view_holder_bookmark_with_variation)
        )
    }
}
