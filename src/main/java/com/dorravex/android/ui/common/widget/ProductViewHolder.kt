/*
 * Creates and binds RecyclerView holders around a ProductCellView. The inflate factory builds the
 * cell, sets its layout params from the chosen stretch direction and optionally applies margin
 * overrides. bind then forwards each product and its cell config to the cell, using a default
 * config when the caller gives none.
 */
package com.dorravex.android.ui.common.widget

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.model.Product
import com.dorravex.android.ui.common.MatchDirection

class ProductViewHolder(val productCellView: ProductCellView) : RecyclerView.ViewHolder(productCellView) {
    fun bind(product: Product, productCellConfig: ProductCellConfig = ProductCellConfig()) {
        this.productCellView.bind(product, productCellConfig)
    }

    companion object {
        // matchDirection defines in which direction the cell stretches to match its container
        fun inflate(viewGroup: ViewGroup, matchDirection: MatchDirection = MatchDirection.width, marginTopBottomOverride: Int? = null, marginStartEndOverride: Int? = null): ProductViewHolder {
            // The second argument is true only for the height direction, letting the cell adapt to
            // a fixed-height container.
            val productCellView = ProductCellView(viewGroup.context, matchDirection == MatchDirection.height)
            // Height direction gives wrap-content width with match-parent height; width direction
            // gives the reverse.
            productCellView.layoutParams = when (matchDirection) {
                MatchDirection.height -> {
                    FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    )
                }
                MatchDirection.width -> {
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                }
            }
            // Overrides apply only when the top/bottom value is given; a start/end value alone is
            // ignored, and a null start/end is passed through as is.
            if (marginTopBottomOverride != null)
                productCellView.setMarginOverrides(marginTopBottomOverride, marginStartEndOverride)
            return ProductViewHolder(productCellView)
        }
    }
}
