/*
 * Wraps the inflated activity_product_results layout, whose root is a ConstraintLayout, and
 * exposes seventeen views as final fields. Both inflate overloads inflate the layout and delegate
 * to bind. bind resolves sixteen of the views by id in a fixed order and takes rootLayout directly
 * from the root. The first view not found stops the process with a NullPointerException naming its
 * id. A returned binding therefore has every field non-null, and rootLayout and getRoot refer to
 * the same object.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.RowsColumnsButtonView;

public final class ActivityProductResultsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final FrameLayout backButtonLayout;

    @NonNull
    public final FrameLayout basketToolbarEndButtonView;

    @NonNull
    public final Space endOfHiddenTextView;

    @NonNull
    public final FrameLayout hiddenBackButtonLayout;

    @NonNull
    public final TextView hiddenTitleTextView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextView noResultsView;

    @NonNull
    public final ProgressBar productResultsProgressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the same object as the private root. It is never looked up by id, so it can never be
     * the missing view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView sortButton;

    /**
     * A Barrier is a ConstraintLayout helper rather than a visible child, but bind finds it by id
     * like any other view, so the layout must declare it with this id.
     */
    @NonNull
    public final Barrier titleEndBarrier;

    @NonNull
    public final TextView titleTextView;

    /**
     * A custom view type. If the view carrying this id in the layout is of another class, the
     * assignment in bind fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final RowsColumnsButtonView toggleStyleButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so bind is the only way to construct a binding, and it has already checked each
     * argument for null.
     */
    private ActivityProductResultsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView backButton,
            @NonNull FrameLayout backButtonLayout,
            @NonNull FrameLayout basketToolbarEndButtonView, @NonNull Space endOfHiddenTextView,
            @NonNull FrameLayout hiddenBackButtonLayout, @NonNull TextView hiddenTitleTextView,
            @NonNull ImageView logoImageView, @NonNull TextView noResultsView,
            @NonNull ProgressBar productResultsProgressBar, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageView sortButton,
            @NonNull Barrier titleEndBarrier, @NonNull TextView titleTextView,
            @NonNull RowsColumnsButtonView toggleStyleButton, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.backButtonLayout = backButtonLayout;
        this.basketToolbarEndButtonView = basketToolbarEndButtonView;
        this.endOfHiddenTextView = endOfHiddenTextView;
        this.hiddenBackButtonLayout = hiddenBackButtonLayout;
        this.hiddenTitleTextView = hiddenTitleTextView;
        this.logoImageView = logoImageView;
        this.noResultsView = noResultsView;
        this.productResultsProgressBar = productResultsProgressBar;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.sortButton = sortButton;
        this.titleEndBarrier = titleEndBarrier;
        this.titleTextView = titleTextView;
        this.toggleStyleButton = toggleStyleButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no LayoutParams from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false for the inflater, so parent only supplies layout params.
        // Attaching happens in the explicit addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_product_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductResultsBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: id is set before each lookup, so breaking out leaves id holding the first
        // missing view's id. Control then reaches the throw after the block. With a layout
        // missing, say, both sortButton and toolbar, only sortButton is reported, because it is
        // checked first.
        missingId: {
            id = co.tapcart.app.id_QaPyGxehK5.R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.backButton;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            // Ids here come from more than one R class. findViewById only matches numeric values,
            // so each constant must equal the id carried by the inflated layout.
            id = R.id.backButtonLayout;
            FrameLayout backButtonLayout = rootView.findViewById(id);
            if (backButtonLayout == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.basketToolbarEndButtonView;
            FrameLayout basketToolbarEndButtonView = rootView.findViewById(id);
            if (basketToolbarEndButtonView == null) {
                break missingId;
            }
            id = R.id.endOfHiddenTextView;
            Space endOfHiddenTextView = rootView.findViewById(id);
            if (endOfHiddenTextView == null) {
                break missingId;
            }
            id = R.id.hiddenBackButtonLayout;
            FrameLayout hiddenBackButtonLayout = rootView.findViewById(id);
            if (hiddenBackButtonLayout == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.hiddenTitleTextView;
            TextView hiddenTitleTextView = rootView.findViewById(id);
            if (hiddenTitleTextView == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.logoImageView;
            ImageView logoImageView = rootView.findViewById(id);
            if (logoImageView == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.noResultsView;
            TextView noResultsView = rootView.findViewById(id);
            if (noResultsView == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.productResultsProgressBar;
            ProgressBar productResultsProgressBar = rootView.findViewById(id);
            if (productResultsProgressBar == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Runs between the recyclerView and sortButton lookups. If the root is not a
            // ConstraintLayout, the ClassCastException is raised here and the remaining lookups
            // never run.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = co.tapcart.app.id_QaPyGxehK5.R.id.sortButton;
            ImageView sortButton = rootView.findViewById(id);
            if (sortButton == null) {
                break missingId;
            }
            id = R.id.titleEndBarrier;
            Barrier titleEndBarrier = rootView.findViewById(id);
            if (titleEndBarrier == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.toggleStyleButton;
            // findViewById's generic return is assigned straight to the custom type. A view with
            // this id but a different class throws ClassCastException at this point.
            RowsColumnsButtonView toggleStyleButton = rootView.findViewById(id);
            if (toggleStyleButton == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast again here and is the same object as rootLayout, so getRoot and
            // rootLayout return one instance.
            return new ActivityProductResultsBinding((ConstraintLayout) rootView, appBarLayout,
                    backButton, backButtonLayout, basketToolbarEndButtonView, endOfHiddenTextView,
                    hiddenBackButtonLayout, hiddenTitleTextView, logoImageView, noResultsView,
                    productResultsProgressBar, recyclerView, rootLayout, sortButton, titleEndBarrier,
                    titleTextView, toggleStyleButton, toolbar);
        }
        // Reached only through a break. getResourceName expands the stored id into its
        // package:type/entry name for the message, and throws Resources.NotFoundException if the
        // id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
