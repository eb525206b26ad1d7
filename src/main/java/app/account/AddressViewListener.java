package app.account;

import com.dorravex.android.ui.account.AddressView;

/**
 * Single-method hook that receives an AddressView and returns nothing.
 */
public interface AddressViewListener {
    void injectAddressView(AddressView addressView);
}
