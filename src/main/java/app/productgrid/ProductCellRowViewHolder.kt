package app.productgrid

import android.widget.FrameLayout
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.DimensionUtils
import com.dorravex.ui.product.card.legacy.ProductCellView

class ProductCellRowViewHolder(
    val cellView: ProductCellView
) : RecyclerView.ViewHolder(cellView) {
    companion object {
        /**
         * The adapter view type reuses ProductCellView's default constant.
         */
        val VIEW_TYPE = ProductCellView.DEFAULT_INT
    }

    class Factory {
        fun create(
            viewGroup: ViewGroup,
            matchDirection: Orientation,
            horizontalMargin: Int?,
            verticalMargin: Int?,
        ): ProductCellRowViewHolder {
            val view = ProductCellView(viewGroup.context, matchDirection == Orientation.PORTRAIT)

            val layoutParams = when (matchDirection) {
                // Portrait cells are a fixed 180 dp wide (360 px at density 2) and fill the
                // height. Landscape cells fill the width and wrap the height.
                Orientation.PORTRAIT -> FrameLayout.LayoutParams(DimensionUtils.dpToPx(180), ViewGroup.LayoutParams.MATCH_PARENT)
                Orientation.LANDSCAPE -> FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            view.layoutParams = layoutParams
            // Margins apply only when horizontalMargin is given. Without it, verticalMargin is
            // ignored.
            if (horizontalMargin != null) view.applyCardMargins(horizontalMargin, verticalMargin)
            return ProductCellRowViewHolder(view)
        }
    }
}
