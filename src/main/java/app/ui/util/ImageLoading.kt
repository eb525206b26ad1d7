package app.ui.util

import android.widget.ImageView
import coil.load
import coil.transform.RoundedCornersTransformation

/**
 * Loads [url] into this image view. A [width] above 0 caps the loaded size in pixels and a
 * [cornerRadius] above 0 rounds the corners (dp); the image keeps the proportions its layout gives
 * it ([aspectRatio] is the store's, which the layouts already apply).
 */
fun ImageView.loadImage(url: String?, aspectRatio: String?, width: Int = 0, cornerRadius: Int = 0) {
    load(url) {
        if (width > 0) size(width)
        if (cornerRadius > 0) transformations(RoundedCornersTransformation(cornerRadius.toPx().toFloat()))
    }
}
