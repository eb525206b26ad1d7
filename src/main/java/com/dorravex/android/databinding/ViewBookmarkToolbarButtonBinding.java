/*
 * Binds the bookmark toolbar button layout, whose FrameLayout root contains the bookmarkButton
 * image. inflate builds the tree and bind resolves the one child by ID, throwing if it is missing.
 * The root is exposed both through getRoot and as bookmarkToolbarButtonLayout.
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

public final class ViewBookmarkToolbarButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bookmarkButton;

    /**
     * Set from the root itself, so it is the same object getRoot returns.
     */
    @NonNull
    public final FrameLayout bookmarkToolbarButtonLayout;

    private ViewBookmarkToolbarButtonBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView bookmarkButton, @NonNull final FrameLayout bookmarkToolbarButtonLayout) {
        this.rootView = rootView;
        this.bookmarkButton = bookmarkButton;
        this.bookmarkToolbarButtonLayout = bookmarkToolbarButtonLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBookmarkToolbarButtonBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBookmarkToolbarButtonBinding inflate(@NonNull final LayoutInflater inflater,
                                                           @Nullable final ViewGroup parent,
                                                           final boolean attachToParent) {
        // Inflated without attachment; the parent, if any, only supplies the root's layout
        // parameters.
        final View root = inflater.inflate(R.layout.view_bookmark_toolbar_button, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBookmarkToolbarButtonBinding bind(@NonNull final View rootView) {
        // A single assignment, so the local can be final and still be read after the labeled
        // block.
        final int id;
        missingId:
        {
            id = co.tapcart.app.id_QaPyGxehK5.R.id.bookmarkButton;
            ImageView bookmarkButton = (ImageView) rootView.findViewById(id);
            if (bookmarkButton == null) {
                break missingId;
            }

            // rootView is cast twice, once for the private root field and once for
            // bookmarkToolbarButtonLayout; a non-FrameLayout root throws ClassCastException.
            return new ViewBookmarkToolbarButtonBinding((FrameLayout) rootView, bookmarkButton,
                    (FrameLayout) rootView);
        }
        // Only bookmarkButton can be missing here, so the message always names that ID.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
