/*
 * Wraps the inflated activity_product layout and holds seven of its views in final fields,
 * resolved once when the binding is built. Both inflate overloads inflate the layout and pass the
 * root to bind. bind can also be called on a view inflated elsewhere. It looks up each required
 * view by id and throws if any of them is absent. Once a binding is returned, every public field
 * is non-null and getRoot gives the root FrameLayout.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

public final class ActivityProductBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button addToBagButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final Button buyNowButton;

    @NonNull
    public final ConstraintLayout floatingCallToActionLayout;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Private, so instances come only from bind, which has already checked each argument against
     * null.
     */
    private ActivityProductBinding(@NonNull FrameLayout rootView, @NonNull Button addToBagButton,
            @NonNull ImageView backButton, @NonNull Button buyNowButton,
            @NonNull ConstraintLayout floatingCallToActionLayout, @NonNull LinearLayout listContainer,
            @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.addToBagButton = addToBagButton;
        this.backButton = backButton;
        this.buyNowButton = buyNowButton;
        this.floatingCallToActionLayout = floatingCallToActionLayout;
        this.listContainer = listContainer;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no LayoutParams from a parent and is not
        // attached to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params and
        // attaching is done by the explicit addView below. If attachToParent is true, parent must
        // be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup first stores its id in id, so a break leaves id naming the
        // first missing view and control falls through to the throw below. The block returns only
        // when all seven lookups succeed.
        missingId: {
            id = co.tapcart.app.id_QaPyGxehK5.R.id.addToBagButton;
            Button addToBagButton = rootView.findViewById(id);
            if (addToBagButton == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.backButton;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.buyNowButton;
            Button buyNowButton = rootView.findViewById(id);
            if (buyNowButton == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.floatingCallToActionLayout;
            ConstraintLayout floatingCallToActionLayout = rootView.findViewById(id);
            if (floatingCallToActionLayout == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.listContainer;
            LinearLayout listContainer = rootView.findViewById(id);
            if (listContainer == null) {
                break missingId;
            }
            id = co.tapcart.app.id_QaPyGxehK5.R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            // This constant comes from a different R class than the others. findViewById only
            // compares numeric ids, so it works as long as the value matches the id in the
            // inflated layout.
            id = com.hbb20.R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout. Any other root type fails here
            // with ClassCastException rather than with the missing-view error.
            return new ActivityProductBinding((FrameLayout) rootView, addToBagButton, backButton,
                    buyNowButton, floatingCallToActionLayout, listContainer, progressBar, scrollView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. If the id cannot be resolved it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
