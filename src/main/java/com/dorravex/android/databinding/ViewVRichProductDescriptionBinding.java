package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

/**
 * A view binding class for accessing the layout defined in "view_v_rich_product_description.xml".
 */
public final class ViewVRichProductDescriptionBinding implements ViewBinding {
    /**
     * The root is a FrameLayout, and the constraintLayout field holds this same FrameLayout
     * despite its name.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The root frame layout.
     */
    @NonNull
    public final FrameLayout constraintLayout;

    /**
     * The product description web view.
     */
    @NonNull
    public final WebView productDescriptionWebView;

    /**
     * Private so that only bind builds instances, after the web view has been found.
     */
    private ViewVRichProductDescriptionBinding(@NonNull final FrameLayout rootView,
                                               @NonNull final FrameLayout constraintLayout,
                                               @NonNull final WebView productDescriptionWebView) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.productDescriptionWebView = productDescriptionWebView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of layout 'view_v_rich_product_description.xml'.
     *
     * @param inflater the LayoutInflater to use.
     * @return the ViewVRichProductDescriptionBinding class associated to the
     * layout 'view_v_rich_product_description.xml'.
     */
    @NonNull
    public static ViewVRichProductDescriptionBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of layout 'view_v_rich_product_description.xml'.
     *
     * @param inflater the LayoutInflater to use.
     * @param parent (Optional) The ViewGroup to be the parent.
     * @param attachToParent (Optional) Whether to attach the inflated layout
     * to the parent.
     * @return the ViewVRichProductDescriptionBinding class associated to the
     * layout 'view_v_rich_product_description.xml'.
     */
    @NonNull
    public static ViewVRichProductDescriptionBinding inflate(@NonNull final LayoutInflater inflater,
                                                             @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater never attaches, so bind always receives the layout root. The parent only
        // supplies LayoutParams.
        final View root = inflater.inflate(R.layout.view_v_rich_product_description, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Bind a view to the layout class associated to the layout 'view_v_rich_product_description.xml'.
     *
     * @param rootView the root view of the inflated layout.
     * @return the ViewVRichProductDescriptionBinding class associated to the
     * layout 'view_v_rich_product_description.xml'.
     */
    @NonNull
    public static ViewVRichProductDescriptionBinding bind(@NonNull final View rootView) {
        // A root that is not a FrameLayout throws ClassCastException here, before the web view
        // lookup.
        final FrameLayout root = (FrameLayout) rootView;

        // Find the ids for each element of the view.
        final int id = co.tapcart.app.id_QaPyGxehK5.R.id.productDescriptionWebView;
        final WebView productDescriptionWebView = rootView.findViewById(id);
        // With one lookup, the missing-view exception is thrown right here.
        if (productDescriptionWebView == null) {
            final String missingResource = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResource));
        }

        // root fills both the binding root and the constraintLayout field.
        return new ViewVRichProductDescriptionBinding(root, root, productDescriptionWebView);
    }

}
