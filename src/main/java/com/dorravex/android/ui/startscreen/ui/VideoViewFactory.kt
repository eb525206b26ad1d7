package com.dorravex.android.ui.startscreen.ui

import android.content.Context
import android.view.ViewGroup
import com.dorravex.android.ui.ExoVideoView
import com.dorravex.model.config.VideoTheme

/**
 * Returns the given view rather than building one from the given context, so AndroidView
 * hosts that same instance.
 */
class VideoViewFactory(
    private val view: ExoVideoView,
    private val theme: VideoTheme
) : (Context) -> ExoVideoView {

    override fun invoke(context: Context): ExoVideoView {
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Without a url the view is laid out but nothing is loaded.
        theme.url?.let {
            view.loadUrl(it, true)
        }
        return view
    }
}
