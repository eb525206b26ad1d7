package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.common.widget.QuantityPickerView;
import com.dorravex.android.ui.common.widget.VennButton;

/**
 * A view binding class for accessing the layout defined in "view_v_product_quantity_picker.xml".
 */
public final class ViewVProductQuantityPickerBinding implements ViewBinding {
    /**
     * productQuantityPickerLayout and the root are the same inflated ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The add to bag button view.
     */
    @NonNull
    public final VennButton addToBagButton;

    /**
     * The margin view.
     */
    @NonNull
    public final Space marginView;

    /**
     * The product quantity picker layout.
     */
    @NonNull
    public final ConstraintLayout productQuantityPickerLayout;

    /**
     * The quantity picker view.
     */
    @NonNull
    public final QuantityPickerView quantityPickerView;

    /**
     * Private so that only bind builds instances, after all child views have been found.
     */
    private ViewVProductQuantityPickerBinding(@NonNull final ConstraintLayout rootView,
                                              @NonNull final VennButton addToBagButton,
                                              @NonNull final Space marginView,
                                              @NonNull final ConstraintLayout productQuantityPickerLayout,
                                              @NonNull final QuantityPickerView quantityPickerView) {
        this.rootView = rootView;
        this.addToBagButton = addToBagButton;
        this.marginView = marginView;
        this.productQuantityPickerLayout = productQuantityPickerLayout;
        this.quantityPickerView = quantityPickerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of layout 'view_v_product_quantity_picker.xml'.
     *
     * @param inflater the LayoutInflater to use.
     * @return the ViewVProductQuantityPickerBinding class associated to the
     * layout 'view_v_product_quantity_picker.xml'.
     */
    @NonNull
    public static ViewVProductQuantityPickerBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of layout 'view_v_product_quantity_picker.xml'.
     *
     * @param inflater the LayoutInflater to use.
     * @param parent (Optional) The ViewGroup to be the parent.
     * @param attachToParent (Optional) Whether to attach the inflated layout
     * to the parent.
     * @return the ViewVProductQuantityPickerBinding class associated to the
     * layout 'view_v_product_quantity_picker.xml'.
     */
    @NonNull
    public static ViewVProductQuantityPickerBinding inflate(@NonNull final LayoutInflater inflater,
                                                            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater never attaches, so bind always receives the layout root. The parent only
        // supplies LayoutParams for it.
        final View root = inflater.inflate(R.layout.view_v_product_quantity_picker, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Bind a view to the layout class associated to the layout 'view_v_product_quantity_picker.xml'.
     *
     * @param rootView the root view of the inflated layout.
     * @return the ViewVProductQuantityPickerBinding class associated to the
     * layout 'view_v_product_quantity_picker.xml'.
     */
    @NonNull
    public static ViewVProductQuantityPickerBinding bind(@NonNull final View rootView) {
        // Find the ids for each element of the view.
        int id = co.tapcart.app.id_QaPyGxehK5.R.id.addToBagButton;
        // The button, the margin space and the picker are looked up in that order, and the search
        // stops at the first null. If the button is missing, it is the one reported, whatever else
        // is absent.
        final VennButton addToBagButton = rootView.findViewById(id);
        if (addToBagButton != null) {
            id = R.id.marginView;
            final Space marginView = rootView.findViewById(id);
            if (marginView != null) {
                // The cast happens only after two lookups succeed. With a wrong root type and a
                // missing button, the missing-view exception is thrown instead of
                // ClassCastException.
                final ConstraintLayout root = (ConstraintLayout) rootView;
                id = co.tapcart.app.id_QaPyGxehK5.R.id.quantityPickerView;
                final QuantityPickerView quantityPickerView = rootView.findViewById(id);
                if (quantityPickerView != null) {
                    // root is passed both as the binding root and as productQuantityPickerLayout.
                    return new ViewVProductQuantityPickerBinding(root, addToBagButton,
                            marginView, root, quantityPickerView);
                }
            }
        }

        // If we made it this far then we couldn't find all the ids, throw an exception
        // notifying the developer.
        final String missingResource = rootView.getResources().getResourceName(id);
        // Thrown only when a lookup returned null. id still holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResource));
    }

}
