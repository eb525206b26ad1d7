package app.account;

import com.dorravex.android.ui.account.AddressView;

/**
 * Injector that AddressViewBase casts its view component to.
 */
public interface AddressView_GeneratedInjector {
    void injectAddressView(AddressView addressView);
}
