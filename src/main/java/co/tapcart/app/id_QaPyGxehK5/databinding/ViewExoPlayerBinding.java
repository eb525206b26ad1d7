/*
 * Binds the view_exo_player layout, whose root is itself the video view. inflate casts that root
 * to ExoVideoView, attaches it only when asked, and getRoot returns the same view.
 */
package co.tapcart.app.id_QaPyGxehK5.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;

import com.dorravex.android.ui.ExoVideoView;

public final class ViewExoPlayerBinding implements ViewBinding {
    public final ExoVideoView videoView;

    public ViewExoPlayerBinding(ExoVideoView rootView) {
        this.videoView = rootView;
    }

    @Override
    public final ExoVideoView getRoot() {
        return this.videoView;
    }

    public static ViewExoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root, not the parent, so this cast holds.
        ExoVideoView root = (ExoVideoView) inflater.inflate(R.layout.view_exo_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ViewExoPlayerBinding(root);
    }
}
