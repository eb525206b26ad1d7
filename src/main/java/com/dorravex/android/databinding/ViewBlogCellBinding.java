/*
 * Binds the blog cell layout: an image and two texts, a title and a caption, each text paired with
 * a second TextView whose name ends in LayoutSizer. All of them sit under a ConstraintLayout root
 * that is also exposed as clickableLayout. inflate builds the tree and bind fills the six fields,
 * stopping at the first absent child with an exception that names it. The two LayoutSizer IDs are
 * read from com.dorravex.android.R, while the other four come from a separate R class.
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

public final class ViewBlogCellBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView captionTextView;

    @NonNull
    public final TextView captionTextViewLayoutSizer;

    @NonNull
    public final ConstraintLayout clickableLayout;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView titleTextViewLayoutSizer;

    private ViewBlogCellBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView captionTextView, @NonNull final TextView captionTextViewLayoutSizer, @NonNull final ConstraintLayout clickableLayout, @NonNull final SimpleDraweeView imageView, @NonNull final TextView titleTextView, @NonNull final TextView titleTextViewLayoutSizer) {
        this.rootView = rootView;
        this.captionTextView = captionTextView;
        this.captionTextViewLayoutSizer = captionTextViewLayoutSizer;
        this.clickableLayout = clickableLayout;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.titleTextViewLayoutSizer = titleTextViewLayoutSizer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBlogCellBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the three-argument overload is used with null
        // and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBlogCellBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent,
                                              final boolean attachToParent) {
        // Attachment is never left to the inflater; the parent, when present, only provides layout
        // parameters.
        final View root = inflater.inflate(R.layout.view_blog_cell, parent, false);
        // A true attachToParent with a null parent makes this call throw, so the two arguments
        // must agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBlogCellBinding bind(@NonNull final View rootView) {
        // id is updated before each lookup so that, after a break, it identifies the view that
        // failed.
        int id;
        missingId:
        {
            id = co.tapcart.app.id_QaPyGxehK5.R.id.captionTextView;
            TextView captionTextView = (TextView) rootView.findViewById(id);
            if (captionTextView == null) {
                break missingId;
            }

            // This ID comes from com.dorravex.android.R, unlike the neighboring lookups; the
            // search still runs over the same root and its descendants.
            id = R.id.captionTextViewLayoutSizer;
            TextView captionTextViewLayoutSizer = (TextView) rootView.findViewById(id);
            if (captionTextViewLayoutSizer == null) {
                break missingId;
            }

            // The root itself, cast rather than found by ID; it is passed to the constructor
            // twice.
            final ConstraintLayout clickableLayout = (ConstraintLayout) rootView;

            id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView;
            SimpleDraweeView imageView = (SimpleDraweeView) rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
            TextView titleTextView = (TextView) rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            // Taken from com.dorravex.android.R, like the caption sizer ID above.
            id = R.id.titleTextViewLayoutSizer;
            TextView titleTextViewLayoutSizer = (TextView) rootView.findViewById(id);
            if (titleTextViewLayoutSizer == null) {
                break missingId;
            }

            // Argument order must match the private constructor: root, caption, caption sizer,
            // clickable layout, image, title, title sizer.
            return new ViewBlogCellBinding((ConstraintLayout) rootView, captionTextView, captionTextViewLayoutSizer,
                    clickableLayout, imageView, titleTextView, titleTextViewLayoutSizer);
        }
        // With the image missing, the caption and caption sizer checks have already passed, so id
        // holds the imageView ID and the message names it.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
