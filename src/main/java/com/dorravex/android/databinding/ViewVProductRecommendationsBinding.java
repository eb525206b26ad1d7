package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

/**
 * A view binding class for accessing the layout defined in "view_v_product_recommendations.xml".
 */
public final class ViewVProductRecommendationsBinding implements ViewBinding {
    /**
     * carouselLayout is the root ConstraintLayout itself, so both fields point at one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The carousel constraint layout.
     */
    @NonNull
    public final ConstraintLayout carouselLayout;

    /**
     * The recycler view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The title text view.
     */
    @NonNull
    public final TextView titleTextView;

    /**
     * Private so that only bind builds instances, once both child views have been found.
     */
    private ViewVProductRecommendationsBinding(@NonNull final ConstraintLayout rootView,
                                               @NonNull final ConstraintLayout carouselLayout,
                                               @NonNull final RecyclerView recyclerView,
                                               @NonNull final TextView titleTextView) {
        this.rootView = rootView;
        this.carouselLayout = carouselLayout;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of layout 'view_v_product_recommendations.xml'.
     *
     * @param inflater the LayoutInflater to use.
     * @return the ViewVProductRecommendationsBinding class associated to the
     * layout 'view_v_product_recommendations.xml'.
     */
    @NonNull
    public static ViewVProductRecommendationsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of layout 'view_v_product_recommendations.xml'.
     *
     * @param inflater the LayoutInflater to use.
     * @param parent (Optional) The ViewGroup to be the parent.
     * @param attachToParent (Optional) Whether to attach the inflated layout
     * to the parent.
     * @return the ViewVProductRecommendationsBinding class associated to the
     * layout 'view_v_product_recommendations.xml'.
     */
    @NonNull
    public static ViewVProductRecommendationsBinding inflate(@NonNull final LayoutInflater inflater,
                                                             @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater never attaches, so bind always gets the layout root. The parent only
        // supplies LayoutParams.
        final View root = inflater.inflate(R.layout.view_v_product_recommendations, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Bind a view to the layout class associated to the layout 'view_v_product_recommendations.xml'.
     *
     * @param rootView the root view of the inflated layout.
     * @return the ViewVProductRecommendationsBinding class associated to the
     * layout 'view_v_product_recommendations.xml'.
     */
    @NonNull
    public static ViewVProductRecommendationsBinding bind(@NonNull final View rootView) {
        // A root of any type other than ConstraintLayout throws ClassCastException here, before
        // either lookup.
        final ConstraintLayout root = (ConstraintLayout) rootView;

        // Find the ids for each element of the view.
        int id = co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView;
        // The recycler view is checked before the title. If both are missing, only recyclerView is
        // reported.
        final RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView != null) {
            id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
            final TextView titleTextView = rootView.findViewById(id);
            if (titleTextView != null) {
                // root fills both the binding root and carouselLayout.
                return new ViewVProductRecommendationsBinding(root, root, recyclerView, titleTextView);
            }
        }

        // If we made it this far then we couldn't find all the ids, throw an exception
        // notifying the developer.
        final String missingResource = rootView.getResources().getResourceName(id);
        // Reached only after a null lookup, with id naming that view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResource));
    }

}
