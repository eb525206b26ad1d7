/*
 * A callback that takes a MediaPlayer and stores its current duration in shared Compose state.
 */
package com.dorravex.ui.pdp

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState

class MediaPlayerDurationListener(private val durationState: MutableState<Long>) : Function1<MediaPlayer, Unit> {
    override fun invoke(mediaPlayer: MediaPlayer) {
        // The duration in milliseconds is widened to Long to fit the state type.
        durationState.value = mediaPlayer.duration.toLong()
    }
}
