package app.calendar;

import com.dorravex.android.ui.ExoVideoView;

/**
 * Single-method callback that receives the ExoVideoView instance.
 */
public interface VideoViewCallback {
    void onVideoView(ExoVideoView exoVideoView);
}
