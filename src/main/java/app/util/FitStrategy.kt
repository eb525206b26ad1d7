package app.util

import coil.request.ImageRequest
import coil.size.Scale

/**
 * Loads the image at most [width] pixels wide and high, scaled to fit inside that box, so a large
 * original is not decoded at full size.
 */
fun ImageRequest.Builder.fitStrategy(width: String): ImageRequest.Builder =
    size(width.toInt()).scale(Scale.FIT)
