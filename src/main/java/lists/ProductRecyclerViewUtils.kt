/*
 * Sets list padding from config: full-width lists get none, multi-column lists get no side
 * padding, and others get 8dp; overrides are given in dp.
 */
package lists

import androidx.recyclerview.widget.RecyclerView

import app.core.AppConfig
import app.util.DimensionUtils.dpToPx

fun RecyclerView.applyConfig(vennConfig: AppConfig, marginTopBottomOverride: Int? = null, marginStartEndOverride: Int? = null, columnCount: Int? = null) {
    // && binds tighter than ||, so two columns with full width off give side padding 0 and
    // top/bottom 8dp.
    var marginStartEnd = if (vennConfig.info.fullWidthProductList || columnCount != null && columnCount > 1) 0 else dpToPx(8)
    var marginTopBottom = if (vennConfig.info.fullWidthProductList) 0 else dpToPx(8)

    if (marginTopBottomOverride != null) {
        marginTopBottom = dpToPx(marginTopBottomOverride)
    }

    if (marginStartEndOverride != null) {
        marginStartEnd = dpToPx(marginStartEndOverride)
    }

    this.setPadding(marginStartEnd, marginTopBottom, marginStartEnd, marginTopBottom)
}
