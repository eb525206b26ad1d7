/*
 * Holds typed references to the blog page layout: a SimpleDraweeView image, a StyledButton and a
 * title TextView under a ConstraintLayout root. inflate produces the tree and bind finds the three
 * children by ID in that order, throwing if one is absent. No public field refers to the root; it
 * is reached only through getRoot.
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
import com.dorravex.android.ui.module.widget.StyledButton;

public final class ViewBlogPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final StyledButton styledButton;

    @NonNull
    public final TextView titleTextView;

    private ViewBlogPageBinding(@NonNull final ConstraintLayout rootView, @NonNull final SimpleDraweeView imageView, @NonNull final StyledButton styledButton, @NonNull final TextView titleTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.styledButton = styledButton;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBlogPageBinding inflate(@NonNull final LayoutInflater inflater) {
        // Returns a detached view; the root's layout parameters are not taken from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBlogPageBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent,
                                              final boolean attachToParent) {
        // The inflater does not attach the view; the parent only shapes the root's layout
        // parameters.
        final View root = inflater.inflate(R.layout.view_blog_page, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBlogPageBinding bind(@NonNull final View rootView) {
        int id;
        missingId:
        {
            id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView;
            SimpleDraweeView imageView = (SimpleDraweeView) rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = co.tapcart.app.id_QaPyGxehK5.R.id.styledButton;
            // The cast assumes the view with this ID is a StyledButton; a view of another type
            // fails with ClassCastException.
            StyledButton styledButton = (StyledButton) rootView.findViewById(id);
            if (styledButton == null) {
                break missingId;
            }

            id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
            TextView titleTextView = (TextView) rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a ConstraintLayout fails
            // here, after all three children were found.
            return new ViewBlogPageBinding((ConstraintLayout) rootView, imageView, styledButton, titleTextView);
        }
        // Reached only through a break, with id naming the first child that was not found.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
