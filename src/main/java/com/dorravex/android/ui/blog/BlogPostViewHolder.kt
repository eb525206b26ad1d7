/*
 * Holds a BlogCellView for RecyclerView lists; the two factories differ only in which layout they
 * inflate.
 */
package com.dorravex.android.ui.blog

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.R
import com.dorravex.android.model.BlogPost
import com.dorravex.android.ui.common.util.inflate
import com.dorravex.android.ui.common.widget.BlogCellView

class BlogPostViewHolder(view: View): RecyclerView.ViewHolder(view) {

    companion object {
        fun inflateMatchHeight(viewGroup: ViewGroup): BlogPostViewHolder {
            return BlogPostViewHolder(viewGroup.inflate(R.layout.view_holder_blog_post))
        }
        fun inflateMatchWidth(viewGroup: ViewGroup): BlogPostViewHolder {
            return BlogPostViewHolder(viewGroup.inflate(R.layout.view_holder_blog_post_match_width))
        }
    }

    /**
     * Both layouts must contain a BlogCellView with this id; it is looked up once per holder, not
     * on each bind.
     */
    private val brandLineItemView: BlogCellView = view.findViewById(R.id.blogCellView)

    /**
     * Reused holders are rebound here, with all drawing delegated to the cell view.
     */
    fun bind(blogPost: BlogPost) {
        brandLineItemView.bind(blogPost)
    }
}
