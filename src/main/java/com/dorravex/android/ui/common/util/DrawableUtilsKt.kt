/*
 * Builds a solid rounded-rectangle background with a border, taking the corner radius and border
 * width in dp and converting them to pixels through dpToPx.
 */
package com.dorravex.android.ui.common.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

fun buildBackground(backgroundColor: Int, borderColor: Int, borderWidth: Int, cornerRadius: Int): Drawable {
    return GradientDrawable()
        .apply {
            setColor(backgroundColor)
            setCornerRadius(cornerRadius.dpToPx().toFloat())
            setStroke(borderWidth.dpToPx(), borderColor)
        }
}
