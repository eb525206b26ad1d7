/*
 * Tints an ImageView in SRC_IN mode, or clears its color filter when the color is null.
 */
package io.channel.plugin.android.extension

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.ColorInt

fun <IV: ImageView> IV.setTint(@ColorInt color: Int?) {
    color?.let {
        setColorFilter(color, PorterDuff.Mode.SRC_IN)
    } ?: setColorFilter(null)
}
