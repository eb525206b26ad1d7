/*
 * Inflates the billing and shipping address layout and gathers its titles, both AddressView forms
 * and the same-address switch into one object for BillingShippingAddressView. The private
 * constructor leaves inflate as the only builder, so every field comes from lookups under one
 * inflated root, and that root must be a LinearLayout or the cast fails.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;
import com.dorravex.android.ui.account.AddressView;

/**
 * Binds view_billing_shipping_address: the billing form, the "same address" switch and the
 * shipping form that BillingShippingAddressView shows while the switch is off.
 */
public final class ViewBillingShippingAddressBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView billingTitle;
    public final TextView billingLabel;
    public final TextView billingHint;
    public final AddressView billingAddressView;
    public final SwitchCompat shippingAddressIsTheSameSwitch;
    public final AddressView shippingAddressView;

    private ViewBillingShippingAddressBinding(LinearLayout rootView, TextView billingTitle, TextView billingLabel,
            TextView billingHint, AddressView billingAddressView,
            SwitchCompat shippingAddressIsTheSameSwitch, AddressView shippingAddressView) {
        this.rootView = rootView;
        this.billingTitle = billingTitle;
        this.billingLabel = billingLabel;
        this.billingHint = billingHint;
        this.billingAddressView = billingAddressView;
        this.shippingAddressIsTheSameSwitch = shippingAddressIsTheSameSwitch;
        this.shippingAddressView = shippingAddressView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewBillingShippingAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unlike the credit bar binding, this passes the attach flag to the inflater itself, so
        // with false the call answers the new LinearLayout and leaves the parent untouched.
        View root = inflater.inflate(R.layout.view_billing_shipping_address, parent, attachToParent);
        // With attachToParent the inflater answers the parent, so the form is its last child.
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        // Each child is looked up by id under root. A missing id gives a null field rather than an
        // error, so a view renamed in the layout fails only when its field is used.
        return new ViewBillingShippingAddressBinding((LinearLayout) root,
                root.findViewById(R.id.billingTitle),
                root.findViewById(R.id.billingLabel),
                root.findViewById(R.id.billingHint),
                root.findViewById(R.id.billingAddressView),
                root.findViewById(R.id.shippingAddressIsTheSameSwitch),
                root.findViewById(R.id.shippingAddressView));
    }
}
