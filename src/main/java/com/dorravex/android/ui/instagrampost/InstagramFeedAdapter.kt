/*
 * Holds a whole list of shoppable Instagram posts in memory, inflating one InstagramFeedViewHolder
 * per row and binding each row to the post at its position.
 */
package com.dorravex.android.ui.instagrampost

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorravex.android.network.ShoppableInstagramPost

class InstagramFeedAdapter : RecyclerView.Adapter<InstagramFeedViewHolder>() {

  private var shoppableInstagramPosts = listOf<ShoppableInstagramPost>()

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ) = InstagramFeedViewHolder.inflate(parent)

  override fun getItemCount() = shoppableInstagramPosts.size

  override fun onBindViewHolder(
    holder: InstagramFeedViewHolder,
    position: Int
  ) {
    holder.bind(shoppableInstagramPosts[position])
  }

  fun setShoppableInstagramPosts(shoppableInstagramPosts: List<ShoppableInstagramPost>) {
    this.shoppableInstagramPosts = shoppableInstagramPosts
    // Replacing the list redraws every row, because no per-item change is reported.
    notifyDataSetChanged()
  }
}
