/*
 * Wraps the bookmark layout, a FrameLayout root holding a single ImageView. inflate creates the
 * tree, and bind looks up bookmarkImageView, returning the binding or throwing when that view is
 * missing.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewBookmarkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bookmarkImageView;

    private ViewBookmarkBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView bookmarkImageView) {
        this.rootView = rootView;
        this.bookmarkImageView = bookmarkImageView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBookmarkBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBookmarkBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent,
                                              final boolean attachToParent) {
        // The inflater is told not to attach; the addView call below does it when requested.
        final View root = inflater.inflate(R.layout.view_bookmark, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBookmarkBinding bind(@NonNull final View rootView) {
        // Can be final because bind assigns it once, before either the return or the throw reads
        // it.
        final int id;
        missingId:
        {
            id = co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkImageView;
            ImageView bookmarkImageView = (ImageView) rootView.findViewById(id);
            if (bookmarkImageView == null) {
                break missingId;
            }

            return new ViewBookmarkBinding((FrameLayout) rootView, bookmarkImageView);
        }
        // The message names bookmarkImageView, the only lookup in this bind.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
