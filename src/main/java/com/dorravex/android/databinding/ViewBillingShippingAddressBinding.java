/*
 * Binds the billing and shipping address layout: two AddressView children and a switch, under a
 * LinearLayout root that bind also exposes as billingShippingAddressLayout. inflate creates the
 * tree from the view_billing_shipping_address layout and hands it to bind. bind resolves the
 * children in field order and either returns a complete binding or throws, so a caller never
 * receives a binding with a null field.
 */
package com.dorravex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.dorravex.android.ui.account.AddressView;

public final class ViewBillingShippingAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AddressView billingAddressView;

    @NonNull
    public final LinearLayout billingShippingAddressLayout;

    @NonNull
    public final Switch shippingAddressIsTheSameSwitch;

    @NonNull
    public final AddressView shippingAddressView;

    private ViewBillingShippingAddressBinding(@NonNull final LinearLayout rootView, @NonNull final AddressView billingAddressView, @NonNull final LinearLayout billingShippingAddressLayout, @NonNull final Switch shippingAddressIsTheSameSwitch, @NonNull final AddressView shippingAddressView) {
        this.rootView = rootView;
        this.billingAddressView = billingAddressView;
        this.billingShippingAddressLayout = billingShippingAddressLayout;
        this.shippingAddressIsTheSameSwitch = shippingAddressIsTheSameSwitch;
        this.shippingAddressView = shippingAddressView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBillingShippingAddressBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBillingShippingAddressBinding inflate(@NonNull final LayoutInflater inflater,
                                                            @Nullable final ViewGroup parent,
                                                            final boolean attachToParent) {
        // false means the inflater never attaches the view itself; the parent is used only for the
        // root's layout parameters.
        final View root = inflater.inflate(R.layout.view_billing_shipping_address, parent, false);
        // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBillingShippingAddressBinding bind(@NonNull final View rootView) {
        // id is declared outside the labeled block so the code after it can still read the ID of
        // the lookup that failed.
        int id;
        missingId:
        {
            id = co.tapcart.app.id_QaPyGxehK5.R.id.billingAddressView;
            AddressView billingAddressView = (AddressView) rootView.findViewById(id);
            if (billingAddressView == null) {
                break missingId;
            }

            // The root itself, cast without a lookup; the constructor receives this same
            // LinearLayout twice, as rootView and as billingShippingAddressLayout.
            final LinearLayout billingShippingAddressLayout = (LinearLayout) rootView;

            id = co.tapcart.app.id_QaPyGxehK5.R.id.shippingAddressIsTheSameSwitch;
            Switch shippingAddressIsTheSameSwitch = (Switch) rootView.findViewById(id);
            if (shippingAddressIsTheSameSwitch == null) {
                break missingId;
            }

            id = co.tapcart.app.id_QaPyGxehK5.R.id.shippingAddressView;
            AddressView shippingAddressView = (AddressView) rootView.findViewById(id);
            if (shippingAddressView == null) {
                break missingId;
            }

            return new ViewBillingShippingAddressBinding((LinearLayout) rootView, billingAddressView,
                    billingShippingAddressLayout, shippingAddressIsTheSameSwitch, shippingAddressView);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing instead of returning null, so a layout lacking
        // any of the three IDs fails at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
