/*
 * Holds typed references to the basket toolbar button layout: a basket image, a notification count
 * container and its count text, all under a FrameLayout root. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each child by ID and throws if one is
 * absent, so every public field is set once a binding exists. basketToolbarButtonLayout and the
 * root are the same FrameLayout object.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ViewBasketToolbarButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView basketButton;

    @NonNull
    public final FrameLayout basketToolbarButtonLayout;

    @NonNull
    public final FrameLayout notificationsNumberLayout;

    @NonNull
    public final TextView notificationsNumberTextView;

    private ViewBasketToolbarButtonBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView basketButton, @NonNull final FrameLayout basketToolbarButtonLayout, @NonNull final FrameLayout notificationsNumberLayout, @NonNull final TextView notificationsNumberTextView) {
        this.rootView = rootView;
        this.basketButton = basketButton;
        this.basketToolbarButtonLayout = basketToolbarButtonLayout;
        this.notificationsNumberLayout = notificationsNumberLayout;
        this.notificationsNumberTextView = notificationsNumberTextView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBasketToolbarButtonBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBasketToolbarButtonBinding inflate(@NonNull final LayoutInflater inflater,
                                                         @Nullable final ViewGroup parent,
                                                         final boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; a given parent only supplies
        // layout parameters for the root, and attaching is done separately below.
        final View root = inflater.inflate(R.layout.view_basket_toolbar_button, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBasketToolbarButtonBinding bind(@NonNull final View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block and skips the return; id still holds
        // the ID that was last tried, and that is the one the exception reports.
        missingId:
        {
            id = co.tapcart.app.id_QaPyGxehK5.R.id.basketButton;
            ImageView basketButton = (ImageView) rootView.findViewById(id);
            if (basketButton == null) {
                break missingId;
            }

            // Casts the root instead of searching for it, so a root that is not a FrameLayout
            // fails here with ClassCastException rather than the missing-view error.
            final FrameLayout basketToolbarButtonLayout = (FrameLayout) rootView;

            id = co.tapcart.app.id_QaPyGxehK5.R.id.notificationsNumberLayout;
            FrameLayout notificationsNumberLayout = (FrameLayout) rootView.findViewById(id);
            if (notificationsNumberLayout == null) {
                break missingId;
            }

            id = co.tapcart.app.id_QaPyGxehK5.R.id.notificationsNumberTextView;
            TextView notificationsNumberTextView = (TextView) rootView.findViewById(id);
            if (notificationsNumberTextView == null) {
                break missingId;
            }

            return new ViewBasketToolbarButtonBinding((FrameLayout) rootView, basketButton, basketToolbarButtonLayout,
                    notificationsNumberLayout, notificationsNumberTextView);
        }
        // Reached only after a break, so the message names the first required view not found. For
        // example, if basketButton and notificationsNumberLayout are found but the text view is
        // not, it names notificationsNumberTextView.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
