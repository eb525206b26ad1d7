/*
 * Builds and fills one page of the product image carousel. inflate sizes the view from the layout
 * and from vennConfig, and bind loads a single URL into the SimpleDraweeView. The adapter calls
 * inflate once per created holder and bind for each position, so a holder may be bound to many
 * URLs over its life.
 */
package com.dorravex.android.ui.product

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.tapcart.app.id_QaPyGxehK5.R

import com.facebook.drawee.view.SimpleDraweeView
import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.inflate
import com.dorravex.android.ui.common.util.setHeightMultiplier
import com.dorravex.android.ui.module.util.loadUrl

class ProductImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val productImageView: SimpleDraweeView = view.findViewById(R.id.productImageView)

    companion object {
        fun inflate(viewGroup: ViewGroup, vennConfig: VennConfig): ProductImageViewHolder {
            val view = viewGroup.inflate(
                com.dorravex.android.R.layout.view_holder_product_image
            ).apply {
                // The FrameLayout params set the width to wrap content and the height to fill the
                // parent. They also add an equal 8 dp margin on both sides, which spaces
                // neighbouring images 16 dp apart.
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    marginStart = 8.dpToPx()
                    marginEnd = 8.dpToPx()
                }
            }

            // The image's height scale comes from vennConfig.infoConfig.heightMultiplier and is
            // applied once per inflated view, not again on each bind.
            view.findViewById<ConstraintLayout>(com.dorravex.android.R.id.constraintLayout).setHeightMultiplier(
                R.id.productImageView,
                vennConfig.infoConfig.heightMultiplier
            )
            return ProductImageViewHolder(view)
        }
    }

    /**
     * Only the URL changes per bind, so sizing set in inflate carries over when the holder is
     * recycled.
     */
    fun bind(imageUrl: String) {
        productImageView.loadUrl(
            imageUrl,
            500
        )
    }

}
