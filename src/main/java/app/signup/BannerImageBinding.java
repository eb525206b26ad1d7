/*
 * Holds a category row's root, clickable area, image padding, image and title, each passed in by
 * the caller. The root is a FrameLayout, and getRoot returns it with that type.
 */
package app.signup;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the category row layout of its style; CategoryRowView looks the children up and hands
 * them in.
 */
public final class BannerImageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ConstraintLayout clickableLayout;
    public final ConstraintLayout imagePaddingView;
    public final ImageView imageView;
    public final TextView titleTextView;

    /**
     * Each argument is stored as given, with no null or type check.
     */
    public BannerImageBinding(FrameLayout rootView, ConstraintLayout clickableLayout,
            ConstraintLayout imagePaddingView, ImageView imageView, TextView titleTextView) {
        this.rootView = rootView;
        this.clickableLayout = clickableLayout;
        this.imagePaddingView = imagePaddingView;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
