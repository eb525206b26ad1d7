/*
 * Wraps a root view, a view group and an image-capable view behind ViewBinding, with the variant
 * supplied by the caller. getRoot casts the root by variant: FrameLayout for 0 and 1,
 * ConstraintLayout for 2, and LinearLayout for any other value. The two constructors take the same
 * three fields in different orders and types, and the second requires a FrameLayout root.
 */
package app.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentLayoutBinding implements ViewBinding {
    public final int variant;
    /**
     * Stored as ViewGroup so every variant's root type fits. getRootFrame casts it to FrameLayout
     * whatever the variant, which throws ClassCastException for a ConstraintLayout or LinearLayout
     * root.
     */
    public final ViewGroup contentRoot;
    public final View contentImage;
    public final ViewGroup contentGroup;

    public ContentLayoutBinding(ViewGroup rootView, ViewGroup paddingView,
                                ImageView contentView, int variant) {
        this.variant = variant;
        this.contentRoot = rootView;
        this.contentGroup = paddingView;
        this.contentImage = contentView;
    }

    public final FrameLayout getRootFrame() {
        switch (this.variant) {
            case 0:
                return (FrameLayout) this.contentRoot;
            default:
                return (FrameLayout) this.contentRoot;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootFrame();
            case 1:
                return getRootFrame();
            case 2:
                return (ConstraintLayout) this.contentRoot;
            default:
                return (LinearLayout) this.contentRoot;
        }
    }

    /**
     * Unlike the other constructor, this one accepts any View for contentImage, not just an
     * ImageView.
     */
    public ContentLayoutBinding(FrameLayout rootView, View imageView, ViewGroup paddingView, int variant) {
        this.variant = variant;
        this.contentRoot = rootView;
        this.contentImage = imageView;
        this.contentGroup = paddingView;
    }
}
