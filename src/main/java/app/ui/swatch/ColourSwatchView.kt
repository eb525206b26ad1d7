package app.ui.swatch

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import app.product.card.ViewUtils
import app.util.DimensionUtils

/**
 * One swatch of the colour picker (ColourPickerView): the option value's colour inside the border
 * of its state, selected, out of stock or plain.
 */
class ColourSwatchView(context: Context) : FrameLayout(context) {
    val imageView = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    var value: String = ""
    var selectedBorder: Drawable? = null
    var border: Drawable? = null
    var outOfStockBorder: Drawable? = null
    private var selected = false
    private var outOfStock = false

    fun setIsSelected(isSelected: Boolean) {
        selected = isSelected
        imageView.setImageDrawable(if (selected) selectedBorder else if (outOfStock) outOfStockBorder else border)
    }

    fun setIsOutOfStock(isOutOfStock: Boolean) {
        outOfStock = isOutOfStock
        setIsSelected(selected)
    }

    /** A round swatch filled with [hex], ringed [width] dp wide in [color], drawn at [alpha] of 255. */
    fun createBorderDrawable(hex: String?, width: Int?, color: String?, alpha: Int): Drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(hex?.let { ViewUtils.parseColor(it) } ?: Color.TRANSPARENT)
            setStroke(DimensionUtils.dpToPx(width ?: 0), color?.let { ViewUtils.parseColor(it) } ?: Color.TRANSPARENT)
            setAlpha(alpha)
        }
}
