/*
 * Displays one feed row for a shoppable Instagram post. The post is handed to an
 * InstagramDottedImageView for its image, and its title fills the caption. Holders are created
 * through the companion inflate, which also performs dependency injection.
 */
package com.dorravex.android.ui.instagrampost

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorravex.android.R
import com.dorravex.android.application.Analytics
import com.dorravex.android.network.ShoppableInstagramPost
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.RightToLeftUtil
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.inflate
import com.dorravex.android.ui.data.ProductsService

import javax.inject.Inject

class InstagramFeedViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  @Inject
  lateinit var analytics: Analytics
  @Inject
  lateinit var baseActivity: BaseActivity
  @Inject
  lateinit var productsService: ProductsService
  @Inject
  lateinit var rightToLeftUtil: RightToLeftUtil
  @Inject
  lateinit var router: Router

  private val instagramImageView: InstagramDottedImageView = view.findViewById(R.id.instagramImageView)
  private val instagramFeedCaptionTextView: TextView = view.findViewById(R.id.instagramFeedCaptionTextView)

  companion object {
    // Injection runs once per inflated holder, right after construction. If no activity component
    // is available, the ?. skips it and the lateinit fields stay unset.
    fun inflate(viewGroup: ViewGroup) = viewGroup.inflate(R.layout.view_holder_instagram_feed).run {
      InstagramFeedViewHolder(this).apply {
        getActivityComponent()?.inject(this)
      }
    }
  }

  fun bind(shoppableInstagramPost: ShoppableInstagramPost) {
    // The caption is overwritten on every bind, so a recycled row never keeps the previous post's
    // title.
    instagramImageView.bind(shoppableInstagramPost)
    instagramFeedCaptionTextView.text = shoppableInstagramPost.title
  }
}
