/*
 * Wraps the inflated activity_restock_notification_bottom_sheet layout, whose root is a
 * CoordinatorLayout. It exposes bottomSheet, listContainer and removeAllNotificationsButton found
 * by id, plus the root as rootLayout. Both inflate overloads end in bind. bind checks the three
 * views in that order and throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ActivityRestockNotificationBottomSheetBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final LinearLayout listContainer;

    /**
     * Typed as TextView, so the layout's view with this id must be a TextView or subclass.
     * Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView removeAllNotificationsButton;

    @NonNull
    public final CoordinatorLayout rootLayout;

    private ActivityRestockNotificationBottomSheetBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout bottomSheet, @NonNull LinearLayout listContainer,
            @NonNull TextView removeAllNotificationsButton,
            @NonNull CoordinatorLayout rootLayout) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.listContainer = listContainer;
        this.removeAllNotificationsButton = removeAllNotificationsButton;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRestockNotificationBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated without parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRestockNotificationBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When attachToParent is true, the addView
        // below attaches the root and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_restock_notification_bottom_sheet, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRestockNotificationBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each lookup, breaking out leaves id naming the view that
        // was not found.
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
            id = co.tapcart.app.id_QaPyGxehK5.R.id.removeAllNotificationsButton;
            TextView removeAllNotificationsButton = rootView.findViewById(id);
            if (removeAllNotificationsButton == null) {
                break missingId;
            }

            // rootLayout is the root itself. The cast throws ClassCastException if the root is not
            // a CoordinatorLayout.
            CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

            return new ActivityRestockNotificationBottomSheetBinding((CoordinatorLayout) rootView,
                    bottomSheet, listContainer, removeAllNotificationsButton, rootLayout);
        }
        // Converts the stored id to its resource name for the error, or throws
        // Resources.NotFoundException if the id has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
