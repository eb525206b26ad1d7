package com.dorravex.android.ui.common.util

import androidx.recyclerview.widget.RecyclerView

import com.dorravex.android.application.VennConfig

fun RecyclerView.setupForProducts(vennConfig: VennConfig, marginTopBottomOverride: Int? = null, marginStartEndOverride: Int? = null, columnCount: Int? = null) {
    // Side padding is zero for full-width lists or more than one column; otherwise 8.
    var marginStartEnd = if (vennConfig.infoConfig.fullWidthProductList || columnCount != null && columnCount > 1) 0 else dpToPx(8)
    var marginTopBottom = if (vennConfig.infoConfig.fullWidthProductList) 0 else dpToPx(8)

    // Overrides take precedence over the computed padding, even for full-width lists.
    if (marginTopBottomOverride != null) {
        marginTopBottom = dpToPx(marginTopBottomOverride)
    }

    if (marginStartEndOverride != null) {
        marginStartEnd = dpToPx(marginStartEndOverride)
    }

    this.setPadding(marginStartEnd, marginTopBottom, marginStartEnd, marginTopBottom)
}
