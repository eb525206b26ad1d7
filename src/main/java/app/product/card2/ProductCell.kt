package app.product.card2

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.util.DimensionUtils
import plp.ProductCellOrientation

/**
 * The image part of a view-based product card (ProductCardView): the image with its overlay tags
 * in [innerLayout], the compact actions ([cellOptions]) that ProductCardFactory places beside it,
 * and the cell's tag row ([tags]).
 */
internal class ProductCell(context: Context) : FrameLayout(context) {

    /** The factory's card orientation: 1 vertical, 2 horizontal. */
    var orientation: Int = 1

    val productCellOrientation: ProductCellOrientation
        get() = if (orientation == 2) ProductCellOrientation.HORIZONTAL else ProductCellOrientation.VERTICAL

    val imageView = ImageView(context)
    val tagsContainer = LinearLayout(context)
    val cellOptions = ProductActionsView(context, isCompact = true)
    val tags = LinearLayout(context)
    val innerLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(FrameLayout(context).apply {
            addView(imageView)
            addView(tagsContainer)
        })
    }

    init {
        addView(innerLayout)
    }

    fun setIsInWishlist(isInWishlist: Boolean) {
        cellOptions.setIsInWishlist(isInWishlist)
    }

    companion object {
        val TAG_MARGIN = DimensionUtils.dpToPx(4)
        val verticalMargin = DimensionUtils.dpToPx(8)
    }
}
