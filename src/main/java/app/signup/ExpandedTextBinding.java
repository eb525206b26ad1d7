package app.signup;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the category row layout of its style, whose root is also its clickable area;
 * CategoryRowView looks the children up and hands them in.
 */
public final class ExpandedTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout clickableLayout;
    public final ConstraintLayout imagePaddingView;
    public final ImageView imageView;
    public final TextView titleTextView;

    public ExpandedTextBinding(ConstraintLayout rootView, ConstraintLayout clickableLayout,
            ConstraintLayout imagePaddingView, ImageView imageView, TextView titleTextView) {
        this.rootView = rootView;
        this.clickableLayout = clickableLayout;
        this.imagePaddingView = imagePaddingView;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
