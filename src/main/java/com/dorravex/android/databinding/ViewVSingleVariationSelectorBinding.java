package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

/**
 * A view binding class for accessing the layout defined in "view_v_single_variation_selector.xml".
 */
public final class ViewVSingleVariationSelectorBinding implements ViewBinding {
    /**
     * rootLayout and the root are the same inflated FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The horizontal layout.
     */
    @NonNull
    public final LinearLayout horizontalLayout;

    /**
     * The horizontal scroll view.
     */
    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    /**
     * The frame layout.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Private so that only bind builds instances, after both child views have been found.
     */
    private ViewVSingleVariationSelectorBinding(@NonNull final FrameLayout rootView,
                                                @NonNull final LinearLayout horizontalLayout,
                                                @NonNull final HorizontalScrollView horizontalScrollView,
                                                @NonNull final FrameLayout rootLayout) {
        this.rootView = rootView;
        this.horizontalLayout = horizontalLayout;
        this.horizontalScrollView = horizontalScrollView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of layout 'view_v_single_variation_selector.xml'.
     *
     * @param inflater the LayoutInflater to use.
     * @return the ViewVSingleVariationSelectorBinding class associated to the
     * layout 'view_v_single_variation_selector.xml'.
     */
    @NonNull
    public static ViewVSingleVariationSelectorBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of layout 'view_v_single_variation_selector.xml'.
     *
     * @param inflater the LayoutInflater to use.
     * @param parent (Optional) The ViewGroup to be the parent.
     * @param attachToParent (Optional) Whether to attach the inflated layout
     * to the parent.
     * @return the ViewVSingleVariationSelectorBinding class associated to the
     * layout 'view_v_single_variation_selector.xml'.
     */
    @NonNull
    public static ViewVSingleVariationSelectorBinding inflate(@NonNull final LayoutInflater inflater,
                                                              @Nullable final ViewGroup parent,
                                                              final boolean attachToParent) {
        // The inflater never attaches, so the layout root is what bind receives. The parent only
        // supplies LayoutParams.
        final View root = inflater.inflate(R.layout.view_v_single_variation_selector, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Bind a view to the layout class associated to the layout 'view_v_single_variation_selector.xml'.
     *
     * @param rootView the root view of the inflated layout.
     * @return the ViewVSingleVariationSelectorBinding class associated to the
     * layout 'view_v_single_variation_selector.xml'.
     */
    @NonNull
    public static ViewVSingleVariationSelectorBinding bind(@NonNull final View rootView) {
        // Find the ids for each element of the view.
        int id = co.tapcart.app.id_QaPyGxehK5.R.id.horizontalLayout;
        // The linear layout is checked before the scroll view. If both are missing, only
        // horizontalLayout is reported.
        final LinearLayout horizontalLayout = rootView.findViewById(id);
        if (horizontalLayout != null) {
            id = co.tapcart.app.id_QaPyGxehK5.R.id.horizontalScrollView;
            final HorizontalScrollView horizontalScrollView =
                    (HorizontalScrollView) rootView.findViewById(id);
            if (horizontalScrollView != null) {
                // rootView is cast only after both lookups succeed, and both casts yield the same
                // object, used as the root and as rootLayout. A root that is not a FrameLayout
                // throws ClassCastException here.
                return new ViewVSingleVariationSelectorBinding((FrameLayout) rootView,
                        horizontalLayout, horizontalScrollView, (FrameLayout) rootView);
            }
        }

        // If we made it this far then we couldn't find all the ids, throw an exception
        // notifying the developer.
        final String missingResource = rootView.getResources().getResourceName(id);
        // Reached only after a null lookup, with id holding that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResource));
    }

}
