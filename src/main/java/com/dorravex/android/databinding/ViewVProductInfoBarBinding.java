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
import com.dorravex.android.ui.common.widget.ProductShareButtonsView;

/**
 * A view binding class for accessing the layout defined in "view_v_product_info_bar.xml".
 */
public final class ViewVProductInfoBarBinding implements ViewBinding {
    /**
     * The root is the inflated ConstraintLayout itself, and infoBarLayout holds that same
     * instance, so changes made through either field affect one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The info bar layout.
     */
    @NonNull
    public final ConstraintLayout infoBarLayout;

    /**
     * The text view used to display the original price.
     */
    @NonNull
    public final TextView originalPriceTextView;

    /**
     * The text view used to display the current price.
     */
    @NonNull
    public final TextView priceTextView;

    /**
     * The product share buttons view.
     */
    @NonNull
    public final ProductShareButtonsView productShareButtonsView;

    /**
     * The text view used to display the 'sold out' label.
     */
    @NonNull
    public final TextView soldOutTextView;

    /**
     * Private so that instances come only from bind, which passes every view only after its lookup
     * has returned non-null.
     */
    private ViewVProductInfoBarBinding(@NonNull final ConstraintLayout rootView,
                                       @NonNull final ConstraintLayout infoBarLayout, @NonNull final TextView originalPriceTextView,
                                       @NonNull final TextView priceTextView,
                                       @NonNull final ProductShareButtonsView productShareButtonsView,
                                       @NonNull final TextView soldOutTextView) {
        this.rootView = rootView;
        this.infoBarLayout = infoBarLayout;
        this.originalPriceTextView = originalPriceTextView;
        this.priceTextView = priceTextView;
        this.productShareButtonsView = productShareButtonsView;
        this.soldOutTextView = soldOutTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of layout 'view_v_product_info_bar.xml'.
     *
     * @param inflater the LayoutInflater to use.
     * @return the ViewVProductInfoBarBinding class associated to the
     * layout 'view_v_product_info_bar.xml'.
     */
    @NonNull
    public static ViewVProductInfoBarBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against a
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of layout 'view_v_product_info_bar.xml'.
     *
     * @param inflater the LayoutInflater to use.
     * @param parent (Optional) The ViewGroup to be the parent.
     * @param attachToParent (Optional) Whether to attach the inflated layout
     * to the parent.
     * @return the ViewVProductInfoBarBinding class associated to the
     * layout 'view_v_product_info_bar.xml'.
     */
    @NonNull
    public static ViewVProductInfoBarBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is passed so it can supply the root's LayoutParams, but the inflater never
        // attaches. That way inflate returns the layout root rather than the parent, and bind
        // always receives the root.
        final View root = inflater.inflate(R.layout.view_v_product_info_bar, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. The parent must then be non-null, or this
            // call throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Bind a view to the layout class associated to the layout 'view_v_product_info_bar.xml'.
     *
     * @param rootView the root view of the inflated layout.
     * @return the ViewVProductInfoBarBinding class associated to the
     * layout 'view_v_product_info_bar.xml'.
     */
    @NonNull
    public static ViewVProductInfoBarBinding bind(@NonNull final View rootView) {
        // Throws ClassCastException before any lookup if the given view is not a ConstraintLayout.
        final ConstraintLayout root = (ConstraintLayout) rootView;

        // Find the ids for each element of the view.
        int id = co.tapcart.app.id_QaPyGxehK5.R.id.originalPriceTextView;
        // Lookups run in a fixed order and stop at the first null. id is reassigned before each
        // one, so afterwards it names the view that was missing. For example, if both
        // priceTextView and soldOutTextView are absent, only priceTextView is reported.
        final TextView originalPriceTextView = rootView.findViewById(id);
        if (originalPriceTextView != null) {
            id = co.tapcart.app.id_QaPyGxehK5.R.id.priceTextView;
            final TextView priceTextView = rootView.findViewById(id);
            if (priceTextView != null) {
                id = co.tapcart.app.id_QaPyGxehK5.R.id.productShareButtonsView;
                final ProductShareButtonsView productShareButtonsView = rootView.findViewById(id);
                if (productShareButtonsView != null) {
                    id = co.tapcart.app.id_QaPyGxehK5.R.id.soldOutTextView;
                    final TextView soldOutTextView = rootView.findViewById(id);
                    if (soldOutTextView != null) {
                        // root is passed twice, once as the binding root and once as
                        // infoBarLayout.
                        return new ViewVProductInfoBarBinding(root, root, originalPriceTextView,
                                priceTextView, productShareButtonsView, soldOutTextView);
                    }
                }
            }
        }

        // If we made it this far then we couldn't find all the ids, throw an exception
        // notifying the developer.
        final String missingResource = rootView.getResources().getResourceName(id);
        // Reached only when a lookup returned null. The message carries the full resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResource));
    }

}
