/*
 * Inflates the checkout review layout and finds its toolbar, address, four totals and place order
 * button. inflate is the only entry point because the constructor is private. It finds each child
 * by ID under the new root, so an absent ID leaves that field null with no error.
 */
package app.signup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;
import com.dorravex.ui.views.VennButton;

/**
 * Binds activity_credit_checkout_review: the shipping address, the order's totals and the place
 * order button of CreditCheckoutReviewActivity.
 */
public final class CreditCheckoutReviewBinding implements ViewBinding {
    /**
     * getRoot returns this LinearLayout, which inflate did not attach to any parent.
     */
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView shippingAddressTextView;
    public final TextView subtotalTextView;
    public final TextView shippingTextView;
    public final TextView taxTextView;
    public final TextView totalTextView;
    public final VennButton placeOrderButton;

    /**
     * Private, so every instance comes from inflate.
     */
    private CreditCheckoutReviewBinding(LinearLayout rootView, Toolbar toolbar, TextView shippingAddressTextView,
            TextView subtotalTextView, TextView shippingTextView, TextView taxTextView, TextView totalTextView,
            VennButton placeOrderButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.shippingAddressTextView = shippingAddressTextView;
        this.subtotalTextView = subtotalTextView;
        this.shippingTextView = shippingTextView;
        this.taxTextView = taxTextView;
        this.totalTextView = totalTextView;
        this.placeOrderButton = placeOrderButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and attach set to false, the root comes back detached and without layout
     * params from a parent, so the caller must add it to a window or container itself.
     */
    public static CreditCheckoutReviewBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_credit_checkout_review, null, false);
        // The root must be a LinearLayout, or the cast throws before any view is found.
        return new CreditCheckoutReviewBinding((LinearLayout) root, root.findViewById(R.id.toolbar),
                root.findViewById(R.id.shippingAddressTextView), root.findViewById(R.id.subtotalTextView),
                root.findViewById(R.id.shippingTextView), root.findViewById(R.id.taxTextView),
                root.findViewById(R.id.totalTextView), root.findViewById(R.id.placeOrderButton));
    }
}
