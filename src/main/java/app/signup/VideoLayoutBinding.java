package app.signup;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dorravex.android.ui.ExoVideoView;

/**
 * The video view is the whole layout, so it is also the root.
 */
public final class VideoLayoutBinding implements ViewBinding {
    public final ExoVideoView videoView;

    public VideoLayoutBinding(ExoVideoView rootView) {
        this.videoView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.videoView;
    }
}
