/*
 * Wraps the inflated activity_quick_add_bottom_sheet layout, whose root is a CoordinatorLayout. It
 * exposes two LinearLayouts found by id plus the root itself as rootLayout. Both inflate overloads
 * delegate to bind. bind checks bottomSheet first and then listContainer, throwing for the first
 * one it cannot find.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ActivityQuickAddBottomSheetBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final LinearLayout listContainer;

    /**
     * The same object as the private root and returned by getRoot. It is taken by casting, not by
     * id lookup.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    private ActivityQuickAddBottomSheetBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout bottomSheet, @NonNull LinearLayout listContainer,
            @NonNull CoordinatorLayout rootLayout) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.listContainer = listContainer;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuickAddBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuickAddBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so parent only provides layout params. When
        // attachToParent is true, addView below attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_quick_add_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuickAddBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so breaking out leaves id naming the missing view
        // for the error built after the block.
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

            // Throws ClassCastException if the layout root is not a CoordinatorLayout. Both id
            // lookups have already passed by then.
            CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

            return new ActivityQuickAddBottomSheetBinding((CoordinatorLayout) rootView, bottomSheet,
                    listContainer, rootLayout);
        }
        // Turns the stored id into its full resource name. Resources.NotFoundException is thrown
        // instead if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
