/*
 * RecyclerView adapter over a list of BlogPost in which every row uses one holder layout, picked
 * by matchDirection. setBlogPosts replaces the whole list and redraws every row.
 */
package com.dorravex.android.ui.blog

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.model.BlogPost
import com.dorravex.android.ui.common.MatchDirection

class BlogPostAdapter(private val matchDirection: MatchDirection) : RecyclerView.Adapter<BlogPostViewHolder>() {

    private var blogPostAdapterItems = emptyList<BlogPost>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogPostViewHolder {
        return when (matchDirection) {
            MatchDirection.width -> BlogPostViewHolder.inflateMatchWidth(parent)
            MatchDirection.height -> BlogPostViewHolder.inflateMatchHeight(parent)
        }
    }

    override fun getItemCount() = blogPostAdapterItems.size

    /**
     * A single view type, so any recycled holder can bind any post.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun onBindViewHolder(holder: BlogPostViewHolder, position: Int) {
        // position always lies in 0 until the size of the current list, because getItemCount
        // reports that size.
        holder.bind(blogPostAdapterItems[position])
    }

    fun setBlogPosts(blogPosts: List<BlogPost>) {
        // The list reference is kept as given, and notifyDataSetChanged rebinds all rows without
        // per-item change animations.
        blogPostAdapterItems = blogPosts
        notifyDataSetChanged()
    }
}
