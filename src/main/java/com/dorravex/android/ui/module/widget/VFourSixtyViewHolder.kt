/*
 * Shows one post tile and routes taps on it. The holder finds its root layout and image view once,
 * and registers a click listener in `init` that reads `post` at click time. `bind` swaps in the
 * new post, applies the optional height multiplier and loads the image. Because of this, a
 * recycled holder always routes to the post it was last bound to.
 */
package com.dorravex.android.ui.module.widget

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.tapcart.app.id_QaPyGxehK5.R

import com.facebook.drawee.view.SimpleDraweeView
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.network.ShoppableInstagramPost
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.util.inflate
import com.dorravex.android.ui.common.util.setHeightMultiplier
import com.dorravex.android.ui.module.util.loadUrl

class VFourSixtyViewHolder(
    private val view: View,
    private val moduleConfig: ModuleConfig,
    private val router: Router
) : RecyclerView.ViewHolder(view) {
    companion object {
        fun inflate(viewGroup: ViewGroup, moduleConfig: ModuleConfig, router: Router): VFourSixtyViewHolder {
            return VFourSixtyViewHolder(
                viewGroup.inflate(com.dorravex.android.R.layout.view_holder_four_sixty),
                moduleConfig,
                router
            )
        }
    }

    /**
     * Null until the first `bind`, and replaced on every later bind.
     */
    private var post: ShoppableInstagramPost? = null

    private val rootLayout: ConstraintLayout = view.findViewById(R.id.rootLayout)
    private val imageView: SimpleDraweeView = view.findViewById(R.id.imageView)

    init {
        rootLayout.setOnClickListener {
            // Before any bind, `post` is null and the router receives an empty string.
            router.goToInstagramPost(post?.imageUrl ?: "")
        }
    }

    fun bind(shoppableInstagramPost: ShoppableInstagramPost) {
        post = shoppableInstagramPost
        // When no multiplier is configured the call is skipped, so the layout keeps whatever it
        // already has.
        moduleConfig.heightMultiplier?.let {
            rootLayout.setHeightMultiplier(imageView.id, it)
        }

        imageView.loadUrl(shoppableInstagramPost.imageUrl, 500)
    }
}
