/*
 * Binds a table-row category cell whose FrameLayout root wraps a separate ConstraintLayout
 * clickable area, plus a padding container, a SimpleDraweeView image and a title TextView. Unlike
 * roots that double as the clickable layout, clickableLayout here is a child found by ID, so
 * getRoot and clickableLayout return different views. inflate creates the layout and calls bind,
 * which looks up all four children in a fixed order. It throws on the first child that is missing.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;

public final class ViewCategoryTableRowsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout clickableLayout;

    /**
     * Outer FrameLayout; distinct from clickableLayout, which sits inside it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout imagePaddingView;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final TextView titleTextView;

    private ViewCategoryTableRowsBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clickableLayout, @NonNull ConstraintLayout imagePaddingView,
            @NonNull SimpleDraweeView imageView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.clickableLayout = clickableLayout;
        this.imagePaddingView = imagePaddingView;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCategoryTableRowsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCategoryTableRowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the result the cell root rather than the parent. If attachToParent is true
        // and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_category_table_rows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCategoryTableRowsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run clickableLayout, imagePaddingView, imageView, then titleTextView, and id
            // tracks the current one so the error names the first absent child. For example, the
            // message ends in id/clickableLayout whenever the clickable area is missing, even if
            // later children are missing too.
            id = co.tapcart.app.id_QaPyGxehK5.R.id.clickableLayout;
            ConstraintLayout clickableLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.clickableLayout);
            if (clickableLayout == null) {
                break missingId;
            }

            id = co.tapcart.app.id_QaPyGxehK5.R.id.imagePaddingView;
            ConstraintLayout imagePaddingView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.imagePaddingView);
            if (imagePaddingView == null) {
                break missingId;
            }

            id = co.tapcart.app.id_QaPyGxehK5.R.id.imageView;
            SimpleDraweeView imageView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
            TextView titleTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView);
            if (titleTextView == null) {
                break missingId;
            }

            // The FrameLayout cast runs last, so a root of another type passes every lookup and
            // then throws ClassCastException.
            return new ViewCategoryTableRowsBinding((FrameLayout) rootView, clickableLayout,
                    imagePaddingView, imageView, titleTextView);
        }
        // Resolves the failed ID to its package:id/name string before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
