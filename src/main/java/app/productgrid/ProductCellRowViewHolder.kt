/*
 * Creates product cell rows whose size depends on the list orientation. Factory builds a
 * ProductCellView, sets its layout params and card margins, and wraps it in the holder.
 */
package app.productgrid

import android.widget.FrameLayout
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.plp.tasks.ScreenOrientation as Orientation
import app.util.DimensionUtils
import com.dorravex.ui.product.card.legacy.ProductCellView

class ProductCellRowViewHolder(
    val cellView: ProductCellView
) : RecyclerView.ViewHolder(cellView) {
    companion object {
        /**
         * The view type of a product cell in ProductPagedListAdapter.
         */
        val VIEW_TYPE = 1
    }

    class Factory {
        fun create(
            viewGroup: ViewGroup,
            matchDirection: Orientation,
            horizontalMargin: Int?,
            verticalMargin: Int?,
        ): ProductCellRowViewHolder {
            // The second argument is true only for PORTRAIT.
            val view = ProductCellView(viewGroup.context, matchDirection == Orientation.PORTRAIT)

            val layoutParams = when (matchDirection) {
                // PORTRAIT gives a fixed 180dp width at full height, for side-by-side cards.
                // LANDSCAPE fills the width and wraps the height.
                Orientation.PORTRAIT -> FrameLayout.LayoutParams(DimensionUtils.dpToPx(180), ViewGroup.LayoutParams.MATCH_PARENT)
                Orientation.LANDSCAPE -> FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            view.layoutParams = layoutParams
            // Margins are applied only when a horizontal margin is given. The vertical margin is
            // passed on even if it is null.
            if (horizontalMargin != null) view.applyCardMargins(horizontalMargin, verticalMargin)
            return ProductCellRowViewHolder(view)
        }
    }
}
