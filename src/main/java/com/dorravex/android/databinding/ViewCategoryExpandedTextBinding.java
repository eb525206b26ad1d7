/*
 * Binds an expanded-text category layout whose root ConstraintLayout is also exposed as
 * clickableLayout. It carries a padding container, a SimpleDraweeView image, a title TextView and
 * a LinearLayout subItemLayout that callers can fill with further rows. inflate builds the layout
 * and hands its root to bind. bind searches for the four children in a fixed order and stops at
 * the first one absent. The fields are final and non-null, so a returned binding always has every
 * view in place.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorravex.android.R;

public final class ViewCategoryExpandedTextBinding implements ViewBinding {

    /**
     * Refers to the root itself and is not looked up by ID.
     */
    @NonNull
    public final ConstraintLayout clickableLayout;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout imagePaddingView;

    @NonNull
    public final SimpleDraweeView imageView;

    /**
     * Container found by ID inside the root; this is the only child this binding adds beyond the
     * plain category layouts.
     */
    @NonNull
    public final LinearLayout subItemLayout;

    @NonNull
    public final TextView titleTextView;

    private ViewCategoryExpandedTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clickableLayout, @NonNull ConstraintLayout imagePaddingView,
            @NonNull SimpleDraweeView imageView, @NonNull LinearLayout subItemLayout,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.clickableLayout = clickableLayout;
        this.imagePaddingView = imagePaddingView;
        this.imageView = imageView;
        this.subItemLayout = subItemLayout;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCategoryExpandedTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCategoryExpandedTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the return value the layout root and not the parent. When
        // attachToParent is true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.view_category_expanded_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCategoryExpandedTextBinding bind(@NonNull View rootView) {
        int id;
        // The order is imagePaddingView, imageView, subItemLayout, then titleTextView. Because id
        // holds the ID being searched, a layout lacking both subItemLayout and titleTextView
        // reports subItemLayout.
        missingId: {
            // Casting first means a root of the wrong type fails with ClassCastException before
            // the missing-ID path can run.
            ConstraintLayout clickableLayout = (ConstraintLayout) rootView;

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

            id = co.tapcart.app.id_QaPyGxehK5.R.id.subItemLayout;
            LinearLayout subItemLayout = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.subItemLayout);
            if (subItemLayout == null) {
                break missingId;
            }

            id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
            TextView titleTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView);
            if (titleTextView == null) {
                break missingId;
            }

            return new ViewCategoryExpandedTextBinding((ConstraintLayout) rootView, clickableLayout,
                    imagePaddingView, imageView, subItemLayout, titleTextView);
        }
        // getResourceName turns the numeric ID into its package:id/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
