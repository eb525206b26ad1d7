/*
 * Wraps the inflated activity_quick_add_bottom_sheet_v2 layout, whose root is a CoordinatorLayout.
 * It exposes five views found by id plus the root itself as rootLayout. Both inflate overloads
 * pass the inflated root to bind. bind checks bottomSheet, listContainer, priceTextView,
 * productImageRecyclerView and productTitleTextView in that order and throws for the first one
 * that is absent. A returned binding has every field non-null.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ActivityQuickAddBottomSheetV2Binding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final TextView priceTextView;

    @NonNull
    public final RecyclerView productImageRecyclerView;

    @NonNull
    public final TextView productTitleTextView;

    /**
     * The same instance as the private root and as getRoot's result. It is never looked up by id.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Private, so bind is the only way to construct a binding, after every argument has been
     * checked for null.
     */
    private ActivityQuickAddBottomSheetV2Binding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout bottomSheet, @NonNull LinearLayout listContainer,
            @NonNull TextView priceTextView, @NonNull RecyclerView productImageRecyclerView,
            @NonNull TextView productTitleTextView, @NonNull CoordinatorLayout rootLayout) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.listContainer = listContainer;
        this.priceTextView = priceTextView;
        this.productImageRecyclerView = productImageRecyclerView;
        this.productTitleTextView = productTitleTextView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuickAddBottomSheetV2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent-supplied LayoutParams and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuickAddBottomSheetV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater. parent only shapes the layout params, and
        // addView below performs the attach, which throws NullPointerException if parent is null
        // while attachToParent is true.
        View root = inflater.inflate(R.layout.activity_quick_add_bottom_sheet_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuickAddBottomSheetV2Binding bind(@NonNull View rootView) {
        int id;
        // Labeled block: id is updated before each lookup, so a break carries the first missing
        // view's id out to the throw below. For example, if priceTextView is missing, the error
        // names it and the two later lookups are skipped.
        missingId: {
            id = R.id.bottomSheet;
            LinearLayout bottomSheet = rootView.findViewById(id);
            if (bottomSheet == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.listContainer;
            LinearLayout listContainer = rootView.findViewById(id);
            if (listContainer == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.priceTextView;
            TextView priceTextView = rootView.findViewById(id);
            if (priceTextView == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.productImageRecyclerView;
            RecyclerView productImageRecyclerView = rootView.findViewById(id);
            if (productImageRecyclerView == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.productTitleTextView;
            TextView productTitleTextView = rootView.findViewById(id);
            if (productTitleTextView == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // CoordinatorLayout. This happens only after all five lookups have passed.
            CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

            return new ActivityQuickAddBottomSheetV2Binding((CoordinatorLayout) rootView, bottomSheet,
                    listContainer, priceTextView, productImageRecyclerView, productTitleTextView,
                    rootLayout);
        }
        // getResourceName expands the numeric id into a package:type/entry string for the message.
        // It throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
