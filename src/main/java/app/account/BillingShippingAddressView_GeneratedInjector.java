package app.account;

import com.dorravex.android.ui.account.BillingShippingAddressView;

/**
 * Injector that HiltBillingAddressView casts its view component to.
 */
public interface BillingShippingAddressView_GeneratedInjector {
  void injectBillingShippingAddressView(BillingShippingAddressView view);
}
