package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

/**
 * A view binding class for accessing the layout defined in "view_v_product_price_bar.xml".
 */
public final class ViewVProductPriceBarBinding implements ViewBinding {
    /**
     * Both the root and productPriceLayout refer to the same inflated ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The discount amount text view.
     */
    @NonNull
    public final TextView discountAmountTextView;

    /**
     * The original price text view.
     */
    @NonNull
    public final TextView originalPriceTextView;

    /**
     * The price text view.
     */
    @NonNull
    public final TextView priceTextView;

    /**
     * The constraint layout.
     */
    @NonNull
    public final ConstraintLayout productPriceLayout;

    /**
     * The sale price text view.
     */
    @NonNull
    public final TextView salePriceTextView;

    /**
     * Private so that only bind builds instances, after every view argument has been found.
     */
    private ViewVProductPriceBarBinding(@NonNull final ConstraintLayout rootView,
                                        @NonNull final TextView discountAmountTextView,
                                        @NonNull final TextView originalPriceTextView,
                                        @NonNull final TextView priceTextView,
                                        @NonNull final ConstraintLayout productPriceLayout,
                                        @NonNull final TextView salePriceTextView) {
        this.rootView = rootView;
        this.discountAmountTextView = discountAmountTextView;
        this.originalPriceTextView = originalPriceTextView;
        this.priceTextView = priceTextView;
        this.productPriceLayout = productPriceLayout;
        this.salePriceTextView = salePriceTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of layout 'view_v_product_price_bar.xml'.
     *
     * @param inflater the LayoutInflater to use.
     * @return the ViewVProductPriceBarBinding class associated to the
     * layout 'view_v_product_price_bar.xml'.
     */
    @NonNull
    public static ViewVProductPriceBarBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached to any container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of layout 'view_v_product_price_bar.xml'.
     *
     * @param inflater the LayoutInflater to use.
     * @param parent (Optional) The ViewGroup to be the parent.
     * @param attachToParent (Optional) Whether to attach the inflated layout
     * to the parent.
     * @return the ViewVProductPriceBarBinding class associated to the
     * layout 'view_v_product_price_bar.xml'.
     */
    @NonNull
    public static ViewVProductPriceBarBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater never attaches, so the returned view is always the layout root. The parent
        // only supplies LayoutParams.
        final View root = inflater.inflate(R.layout.view_v_product_price_bar, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Bind a view to the layout class associated to the layout 'view_v_product_price_bar.xml'.
     *
     * @param rootView the root view of the inflated layout.
     * @return the ViewVProductPriceBarBinding class associated to the
     * layout 'view_v_product_price_bar.xml'.
     */
    @NonNull
    public static ViewVProductPriceBarBinding bind(@NonNull final View rootView) {
        // Find the ids for each element of the view.
        int id = co.tapcart.app.id_QaPyGxehK5.R.id.discountAmountTextView;
        // Order is discount amount, original price, price, then sale price. The first missing view
        // ends the search, and id then names it in the exception.
        final TextView discountAmountTextView = rootView.findViewById(id);
        if (discountAmountTextView != null) {
            id = co.tapcart.app.id_QaPyGxehK5.R.id.originalPriceTextView;
            final TextView originalPriceTextView = rootView.findViewById(id);
            if (originalPriceTextView != null) {
                id = co.tapcart.app.id_QaPyGxehK5.R.id.priceTextView;
                final TextView priceTextView = rootView.findViewById(id);
                if (priceTextView != null) {
                    // The root is cast only after three lookups succeed. A wrong root type
                    // therefore surfaces as ClassCastException only when those views exist;
                    // otherwise the missing-view exception comes first.
                    final ConstraintLayout root = (ConstraintLayout) rootView;
                    id = co.tapcart.app.id_QaPyGxehK5.R.id.salePriceTextView;
                    final TextView salePriceTextView = rootView.findViewById(id);
                    if (salePriceTextView != null) {
                        // root is passed in both the root and the productPriceLayout positions.
                        return new ViewVProductPriceBarBinding(root, discountAmountTextView,
                                originalPriceTextView, priceTextView, root, salePriceTextView);
                    }
                }
            }
        }

        // If we made it this far then we couldn't find all the ids, throw an exception
        // notifying the developer.
        final String missingResource = rootView.getResources().getResourceName(id);
        // Reached only after a null lookup. The message gives the resource name of that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResource));
    }

}
