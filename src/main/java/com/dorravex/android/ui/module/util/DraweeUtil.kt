package com.dorravex.android.ui.module.util

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.ViewGroup
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.dorravex.android.R
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.isAnimatedUrl
import timber.log.Timber

/**
 * Loads gifs or static url
 * @param url The url of the image / gif to load
 * @param width the target width of the resultant image / gif
 * @param animationEnabled a way to disable the autoplaying of the gif
 */
fun SimpleDraweeView.loadUrl(url: String?, width: Int? = null, animationEnabled: Boolean? = null) {
    Timber.d("Loading image url: $url")
    // The placeholder is set first so a reused view never keeps its previous image, even when
    // loading stops on an empty url.
    setActualImageResource(R.mipmap.placeholder_white)
    if (url.isNullOrEmpty()) {
        Timber.d("Empty image url")
        return
    }
    val uri = Uri.parse(url)
    when {
        // Animated urls come first, so any width is ignored for them and no width parameter is
        // added.
        url.isAnimatedUrl() -> loadUrlWithPotentialAnimation(url, animationEnabled)
        width != null -> {
            // Keeps existing query parameters and adds width, e.g. a width of 300 gives
            // "...?width=300".
            val resizedUri = uri.buildUpon().appendQueryParameter(
                "width", width.toString()
            ).build()
            Timber.d("Loading resized image url: $resizedUri")
            setImageURI(resizedUri.toString())
        }
        else -> setImageURI(uri.toString())
    }
}

/**
 * Loads gifs or static url
 * @param url The url of the image / gif to load
 * @param animationEnabled a way to disable the autoplaying of the gif
 */
private fun SimpleDraweeView.loadUrlWithPotentialAnimation(url: String?, animationEnabled: Boolean? = null) {
    if (url == null) return
    Timber.d("Loading maybe animated image url: $url")
    controller = Fresco.newDraweeControllerBuilder()
        .setUri(url)
        .setAutoPlayAnimations(animationEnabled ?: true)
        .build()
}

/**
 * Loads static url
 * Sets the view's aspect ratio to that of the loaded image
 * @param url The url of the image / gif to load
 */
fun SimpleDraweeView.loadWrapHeightUrl(url: String?) {
    if (url == null) return
    val controllerListener = object : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            if (imageInfo == null) {
                Timber.e("Could not get image info")
            } else {
                val imageWidth = imageInfo.width
                val imageHeight = imageInfo.height
                // Width over height, e.g. an 800x400 image gives 2.0, so the view derives its
                // height from its width.
                val aspectRatio = imageWidth.toFloat() / imageHeight
                this@loadWrapHeightUrl.aspectRatio = aspectRatio
            }
        }
    }

    controller = Fresco.newDraweeControllerBuilder()
        .setUri(url)
        .setControllerListener(controllerListener)
        .build()
}

/**
 * Loads static url
 * Sets the width and height to the image's dimensions, treated as dp
 * @param url The url of the image / gif to load
 */
fun SimpleDraweeView.loadWrappedHeightWidthUrl(url: String?) {
    if (url == null) return
    val controllerListener = object : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            if (imageInfo == null) {
                Timber.e("Could not get image info")
            } else {
                val params: ViewGroup.LayoutParams = this@loadWrappedHeightWidthUrl.layoutParams
                // Image pixel sizes are treated as dp, so at density 2 a 100x50 image gets 200x100
                // px.
                val densityScaledHeight = dpToPx(imageInfo.height)
                params.height = densityScaledHeight
                val densityScaledWidth = dpToPx(imageInfo.width)
                params.width = densityScaledWidth
                this@loadWrappedHeightWidthUrl.layoutParams = params
            }
        }
    }

    controller = Fresco.newDraweeControllerBuilder()
        .setUri(url)
        .setControllerListener(controllerListener)
        .build()
}
