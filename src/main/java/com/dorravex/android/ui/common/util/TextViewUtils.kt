/*
 * TextView helpers that strike text through or blur it with a mask filter.
 */
package com.dorravex.android.ui.common.util

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.view.View
import android.widget.TextView

fun TextView.useStrikethrough(){
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.blur(){
    // A software layer is needed because BlurMaskFilter is not drawn under hardware acceleration.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    // The radius scales with the text, so 36px text gets a 12px blur.
    val radius = textSize / 3
    val filter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
    paint.maskFilter = filter
}
