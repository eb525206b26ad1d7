/*
 * Wraps a circular category-row layout and holds direct references to its views. The root
 * ConstraintLayout is stored twice, as the root and as clickableLayout, next to a padding
 * container, a SimpleDraweeView image and a title TextView. Callers either use an inflate
 * overload, which builds the layout and then calls bind, or pass an existing root straight to
 * bind. bind looks up each child once, so callers read the public fields instead of searching the
 * view tree again. Any missing child makes bind throw rather than return a half-filled binding.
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

public final class ViewCategoryCircularRowsBinding implements ViewBinding {

    /**
     * This is the same object as the root, because bind casts the root instead of searching for a
     * child.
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

    private ViewCategoryCircularRowsBinding(@NonNull ConstraintLayout rootView,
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
    public static ViewCategoryCircularRowsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until
        // something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCategoryCircularRowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the new layout root rather than the parent, and
        // addView attaches it afterwards. If attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_category_circular_rows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCategoryCircularRowsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so after a break it names the first child that was not
        // found. For example, a missing imageView leaves id set to its ID and the message ends in
        // id/imageView.
        missingId: {
            // A root that is not a ConstraintLayout throws ClassCastException here, before any
            // child lookup runs.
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

            return new ViewCategoryCircularRowsBinding((ConstraintLayout) rootView, clickableLayout,
                    imagePaddingView, imageView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
