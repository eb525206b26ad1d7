/*
 * Binds a plain-text category layout with a ConstraintLayout root, a padding container, a
 * SimpleDraweeView image and a title TextView. The root is also published as clickableLayout.
 * Views come from an inflate overload, which creates the layout and forwards it to bind, or from
 * bind applied to an existing root. bind checks the three children in order and throws
 * NullPointerException naming the first ID it cannot find.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;

public final class ViewCategoryPlainTextBinding implements ViewBinding {

    /**
     * Same object as rootView, since bind fills it by casting the root.
     */
    @NonNull
    public final ConstraintLayout clickableLayout;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout imagePaddingView;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final TextView titleTextView;

    private ViewCategoryPlainTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clickableLayout, @NonNull ConstraintLayout imagePaddingView,
            @NonNull SimpleDraweeView imageView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.clickableLayout = clickableLayout;
        this.imagePaddingView = imagePaddingView;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCategoryPlainTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCategoryPlainTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root; the optional attach happens through addView and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_category_plain_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCategoryPlainTextBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor and lands on the throw, with id
        // still holding the failed ID. For example, when titleTextView alone is missing, the
        // message ends in id/titleTextView.
        missingId: {
            // ClassCastException comes from here when the root is not a ConstraintLayout, ahead of
            // every lookup.
            ConstraintLayout clickableLayout = (ConstraintLayout) rootView;

            id = co.tapcart.app.id_QaPyGxehK5.R.id.imagePaddingView;
            ConstraintLayout imagePaddingView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.imagePaddingView);
            if (imagePaddingView == null) {
                break missingId;
            }

            id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView;
            SimpleDraweeView imageView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
            TextView titleTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView);
            if (titleTextView == null) {
                break missingId;
            }

            return new ViewCategoryPlainTextBinding((ConstraintLayout) rootView, clickableLayout,
                    imagePaddingView, imageView, titleTextView);
        }
        // Resolves the numeric ID to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
