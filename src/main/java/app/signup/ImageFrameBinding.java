/*
 * Holds a FrameLayout root with an ImageView and an overlay view. The variant is stored, but every
 * branch of getFrame and getRoot returns the same frame, so the result does not depend on it.
 */
package app.signup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageFrameBinding implements ViewBinding {
    // Which layout this binding was created for
    public final int variant;
    public final FrameLayout frame;
    public final ImageView imageView;
    public final View overlay;

    /**
     * The variant is taken without a range check. Any int works here because no branch reads
     * anything but frame.
     */
    public ImageFrameBinding(FrameLayout frameLayout, ImageView imageView, View view, int variant) {
        this.variant = variant;
        this.frame = frameLayout;
        this.imageView = imageView;
        this.overlay = view;
    }

    public final FrameLayout getFrame() {
        switch (this.variant) {
            case 0:
                return this.frame;
            default:
                return this.frame;
        }
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return getFrame();
            default:
                return getFrame();
        }
    }
}
