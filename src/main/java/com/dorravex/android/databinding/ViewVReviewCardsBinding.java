package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

/**
 * A view binding class for accessing the layout defined in "view_v_review_cards.xml".
 */
public final class ViewVReviewCardsBinding implements ViewBinding {
    /**
     * rootLayout and the root are the same inflated ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The rating bar.
     */
    @NonNull
    public final RatingBar ratingBar;

    /**
     * The recycler view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The review count text view.
     */
    @NonNull
    public final TextView reviewCountTextView;

    /**
     * The root layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The title text view.
     */
    @NonNull
    public final TextView titleTextView;

    /**
     * Private so that only bind builds instances, after every child view has been found.
     */
    private ViewVReviewCardsBinding(@NonNull final ConstraintLayout rootView,
                                    @NonNull final RatingBar ratingBar,
                                    @NonNull final RecyclerView recyclerView,
                                    @NonNull final TextView reviewCountTextView,
                                    @NonNull final ConstraintLayout rootLayout,
                                    @NonNull final TextView titleTextView) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.recyclerView = recyclerView;
        this.reviewCountTextView = reviewCountTextView;
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of layout 'view_v_review_cards.xml'.
     *
     * @param inflater the LayoutInflater to use.
     * @return the ViewVReviewCardsBinding class associated to the
     * layout 'view_v_review_cards.xml'.
     */
    @NonNull
    public static ViewVReviewCardsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of layout 'view_v_review_cards.xml'.
     *
     * @param inflater the LayoutInflater to use.
     * @param parent (Optional) The ViewGroup to be the parent.
     * @param attachToParent (Optional) Whether to attach the inflated layout
     * to the parent.
     * @return the ViewVReviewCardsBinding class associated to the
     * layout 'view_v_review_cards.xml'.
     */
    @NonNull
    public static ViewVReviewCardsBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout root. The parent only
        // supplies LayoutParams.
        final View root = inflater.inflate(R.layout.view_v_review_cards, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Bind a view to the layout class associated to the layout 'view_v_review_cards.xml'.
     *
     * @param rootView the root view of the inflated layout.
     * @return the ViewVReviewCardsBinding class associated to the
     * layout 'view_v_review_cards.xml'.
     */
    @NonNull
    public static ViewVReviewCardsBinding bind(@NonNull final View rootView) {
        // Find the ids for each element of the view.
        int id = co.tapcart.app.id_QaPyGxehK5.R.id.ratingBar;
        // The rating bar, recycler view, review count and title are checked in that order, and the
        // first null ends the search. If the rating bar is missing, it is reported even when the
        // title is also missing.
        final RatingBar ratingBar = rootView.findViewById(id);
        if (ratingBar != null) {
            id = co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView;
            final RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                id = co.tapcart.app.id_QaPyGxehK5.R.id.reviewCountTextView;
                final TextView reviewCountTextView = rootView.findViewById(id);
                if (reviewCountTextView != null) {
                    // The root is cast only after three lookups succeed. A wrong root type is
                    // reported as ClassCastException only if those three views exist.
                    final ConstraintLayout root = (ConstraintLayout) rootView;
                    id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
                    final TextView titleTextView = rootView.findViewById(id);
                    if (titleTextView != null) {
                        // root is passed both as the binding root and as rootLayout.
                        return new ViewVReviewCardsBinding(root, ratingBar, recyclerView,
                                reviewCountTextView, root, titleTextView);
                    }
                }
            }
        }

        // If we made it this far then we couldn't find all the ids, throw an exception
        // notifying the developer.
        final String missingResource = rootView.getResources().getResourceName(id);
        // Thrown only when a lookup returned null. The message names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResource));
    }

}
