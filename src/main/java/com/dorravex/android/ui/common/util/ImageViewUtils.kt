/*
 * Recolours an image view's picture with a horizontal gradient by redrawing its bitmap and
 * confining the gradient to the image's opaque pixels. The view extensions convert the current
 * drawable to a bitmap and pass it to the bitmap function. They then either replace the drawable
 * with the result or pair the original and the result in a selected-state list.
 */
package com.dorravex.android.ui.common.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.VectorDrawable
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap

fun ImageView.addGradient(startColor: Int, endColor: Int) {
    // Vector drawables are rasterised; any other type is cast to BitmapDrawable and throws
    // ClassCastException if it isn't one.
    val bitmap = when (val drawable = drawable) {
        is VectorDrawable -> drawable.toBitmap()
        else -> (drawable as BitmapDrawable).bitmap
    }
    val gradientBitmap = addStateGradient(bitmap, startColor, endColor)
    val gradientBitmapDrawable = BitmapDrawable(resources, gradientBitmap)
    this.setImageDrawable(gradientBitmapDrawable)
}

fun ImageView.addStateGradient(startColor: Int, endColor: Int) {
    val originalDrawable = drawable
    val originalBitmap = when (originalDrawable) {
        is VectorDrawable -> originalDrawable.toBitmap()
        is LayerDrawable -> originalDrawable.toBitmap()
        else -> (originalDrawable as BitmapDrawable).bitmap
    }
    val gradientBitmap = addStateGradient(originalBitmap, startColor, endColor)
    val gradientDrawable = BitmapDrawable(resources, gradientBitmap)
    // The original stays as the normal state, so the gradient shows only while the view is
    // selected.
    val stateListDrawable = createStateListDrawable(originalDrawable, gradientDrawable)
    this.setImageDrawable(stateListDrawable)
}

fun addStateGradient(originalBitmap: Bitmap, startColor: Int, endColor: Int): Bitmap {
    val width = originalBitmap.width
    val height = originalBitmap.height
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawBitmap(originalBitmap, 0f, 0f, null)

    val paint = Paint()
    val shader: Shader = LinearGradient(0f, 0f, width.toFloat(), 0f, startColor, endColor, Shader.TileMode.CLAMP)
    paint.shader = shader
    // SRC_IN keeps the gradient only where the copied image already has alpha, so transparent
    // areas stay transparent and the image's shape is kept.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

    return bitmap
}

fun createStateListDrawable(normalStateDrawable: Drawable, otherStateDrawable: Drawable): StateListDrawable {
    val stateListDrawable = StateListDrawable()
    stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), otherStateDrawable)
    // The empty state set matches every state, so it must be added after the selected entry or it
    // would always win.
    stateListDrawable.addState(intArrayOf(), normalStateDrawable)
    return stateListDrawable
}
