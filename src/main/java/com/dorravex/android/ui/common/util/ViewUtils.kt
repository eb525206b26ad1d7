/*
 * Small View and ConstraintLayout extensions for sizing, aspect ratio, inflating and toggling
 * visibility.
 */
package com.dorravex.android.ui.common.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

fun View.setHeight(height: Int) {
    // Reassigning layoutParams, rather than only mutating them, makes the view request a new
    // layout.
    layoutParams = layoutParams.apply {
        this.height = height
    }
}

fun View.setWidth(width: Int) {
    layoutParams = layoutParams.apply {
        this.width = width
    }
}

/**
 * Returns the reciprocal as text, so 2.0 gives "0.5"; ConstraintSet reads that as width to height,
 * making the height twice the width.
 */
fun Double.convertToConstraintLayoutRatio(): String {
    val width = 1.0
    return (width / this).toString()
}

fun ConstraintLayout.setHeightMultiplier(viewId: Int, heightMultiplier: Double) {
    val set = ConstraintSet()
    // Cloning copies the current constraints, so applying the set changes only the ratio of
    // viewId.
    set.clone(this)
    set.setDimensionRatio(viewId, heightMultiplier.convertToConstraintLayoutRatio())
    set.applyTo(this)
}

/**
 * With the default attachToRoot of false, the parent only supplies layout params.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}

/**
 * A null receiver does nothing.
 */
fun View?.visibleOrGone(value: Boolean) {
    this?.let { visibility = if (value) View.VISIBLE else View.GONE }
}

fun View?.visibleOrInvisible(value: Boolean) {
    this?.let { visibility = if (value) View.VISIBLE else View.INVISIBLE }
}
