/*
 * Single-method callback that receives a BillingShippingAddressView to bind.
 */
package app.account;

import com.dorravex.android.ui.account.BillingShippingAddressView;

public interface BillingViewCallback {
  void bindBillingView(final BillingShippingAddressView results);
}
