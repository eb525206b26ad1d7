/*
 * Builds an ExoVideoView for the given context and calls loadUrl with the stored URL and true.
 */
package com.dorravex.android.ui

import android.content.Context

class VideoViewFactory(val videoUrl: String)
    : Function1<Context, ExoVideoView> {

    override fun invoke(context: Context): ExoVideoView {
        return ExoVideoView(context).apply {
            loadUrl(videoUrl, true)
        }
    }
}
