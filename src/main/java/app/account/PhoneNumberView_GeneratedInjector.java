package app.account;

import com.dorravex.android.ui.account.PhoneNumberView;

/**
 * Injector that HiltPhoneNumberView casts its view component to.
 */
public interface PhoneNumberView_GeneratedInjector {
  void injectPhoneNumberView(PhoneNumberView view);
}
