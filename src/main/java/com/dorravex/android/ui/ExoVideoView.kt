package com.dorravex.android.ui

import android.content.Context
import android.util.AttributeSet
import app.calendar.HiltExoVideoView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import logging.Logger2

/**
 * Video view backed by an ExoPlayer that draws onto this view and reads media through
 * cacheDataSourceFactory.
 */
class ExoVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HiltExoVideoView(context, attrs, defStyleAttr) {

    lateinit var exoPlayer: ExoPlayer
    lateinit var cacheDataSourceFactory: CacheDataSource.Factory

    /** The listener of the latest loadUrl; the next loadUrl removes it. */
    private var playbackListener: Player.Listener? = null

    init {
        init(context)
    }

    fun release() {
        exoPlayer.release()
    }

    fun init(context: Context) {
        // cacheDataSourceFactory is read here, so it must already be assigned when init runs.
        val builder = ExoPlayer.Builder(context)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(
                    context,
                    DefaultExtractorsFactory(),
                ).setDataSourceFactory(cacheDataSourceFactory)
            )

        exoPlayer = builder.build().apply {
            playWhenReady = true
            // This view is passed as the video surface, so HiltExoVideoView has to be a
            // SurfaceView.
            setVideoSurfaceView(this@ExoVideoView)
        }
    }

    fun loadUrl(
        url: String,
        shouldResetPlaybackPosition: Boolean = false,
        playWhenReady: Boolean = true,
        callback: () -> Unit = {}
    ) {
        exoPlayer.apply {
            setMediaSource(
                ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(url))
            )

            this.playWhenReady = playWhenReady

            if (shouldResetPlaybackPosition) {
                // repeat the item so playback starts over from the beginning once it ends
                repeatMode = Player.REPEAT_MODE_ONE
            }

            // The listener keeps this call's arguments so that an error can repeat the same load. It
            // takes the previous call's place, so only the latest load's callback and reload run.
            playbackListener?.let { removeListener(it) }
            playbackListener = PlaybackListener(callback, this@ExoVideoView, url, shouldResetPlaybackPosition, playWhenReady)
                .also { addListener(it) }

            prepare()
        }
    }

    /**
     * The player is released once the view leaves the window, so exoPlayer must not be used after
     * that.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    class PlaybackListener(
        private val callback: () -> Unit,
        private val view: ExoVideoView,
        private val url: String,
        private val shouldResetPlaybackPosition: Boolean,
        private val playWhenReady: Boolean,
    ) : Player.Listener {

        /**
         * The callback fires only on STATE_ENDED. Under REPEAT_MODE_ONE the item loops and never
         * reaches that state.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                callback.invoke()
            }
        }

        /**
         * On any playback error the failed player is released, a new one is built and the same url
         * is reloaded with the same flags and callback. The error is then logged as a warning.
         */
        override fun onPlayerError(error: PlaybackException) {
            view.release()
            view.init(view.context)
            view.loadUrl(
                url = url,
                shouldResetPlaybackPosition = shouldResetPlaybackPosition,
                playWhenReady = playWhenReady,
                callback = callback,
            )
            Logger2.logWarning(error)
        }
    }
}
