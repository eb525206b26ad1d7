/*
 * Reacts to a switch's checked-state change for one of two view types, chosen by kind. Kind 0
 * treats the view as a BillingShippingAddressView: it logs the new state, calls h5.o_2.a on the
 * shipping container, then shows or hides the shipping address. Every other kind forwards the
 * button and state to CHToggleView.a unchanged.
 */
package app.account;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.signup.AddressViewBinding;
import app.net.body.ProductHelpers;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.android.ui.account.BillingShippingAddressView;
import com.dordavel.channel.plugin.android.view.toggle.CHToggleView;

public final class AddressToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final int kind;
  public final View view;

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (this.kind) {
        case 0:
            BillingShippingAddressView billingView = (BillingShippingAddressView) this.view;
            int defaultFlags = BillingShippingAddressView.$stable;
            ru.l_2.g(billingView, "this$0");
            nz.a_2.a("Shipping address switch flipped: " + isChecked);
            AddressViewBinding addressViewBinding = billingView.binding;
            // binding is read twice, and if either read is null ru.l_2.n("binding") runs and throw
            // null raises a NullPointerException. The view must therefore have its binding set
            // before the switch can fire.
            if (addressViewBinding != null) {
                h5.o_2.a((LinearLayout) addressViewBinding.shippingContainer, null);
                AddressViewBinding addressViewBinding2 = billingView.binding;
                if (addressViewBinding2 != null) {
                    // Visibility is the inverse of isChecked: checked hides the separate shipping
                    // address, unchecked shows it.
                    ProductHelpers.setVisible((AddressView) addressViewBinding2.shippingAddress, !isChecked);
                    return;
                } else {
                    ru.l_2.n("binding");
                    throw null;
                }
            } else {
                ru.l_2.n("binding");
                throw null;
            }
        default:
            CHToggleView.a((CHToggleView) this.view, buttonView, isChecked);
            return;
    }
  }

  public AddressToggleListener(int i, View view) {
    this.kind = i;
    this.view = view;
  }
}
