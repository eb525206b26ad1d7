/*
 * A VideoView that ignores touch and focus, drops the media controller, reports preparation
 * through VideoPreparedListener, and always measures itself at full screen height with a 9:16
 * width.
 */
package app.pdp.ui

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.widget.VideoView

class StoryVideoView(context: Context) : VideoView(context, null, 0, 0) {
    fun loadVideo(url: String?, preparedCallback: (mp: MediaPlayer) -> Unit) {
        isClickable = false
        isFocusable = false
        isFocusableInTouchMode = false
        setMediaController(null)
        setOnPreparedListener(VideoPreparedListener(preparedCallback, this))
        setVideoURI(Uri.parse(url))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Get screen height
        val displayMetrics = context.resources.displayMetrics
        val targetHeight = displayMetrics.heightPixels
        // Integer math truncates: a 2400px-tall display gives 1350px width, whatever size the
        // parent offers.
        val targetWidth = (targetHeight * 9) / 16 // 9:16 ratio

        setMeasuredDimension(targetWidth, targetHeight)
    }
}
