package app.account;

import com.dorravex.android.ui.account.AvailableCreditBar;

/**
 * Injector that HiltCreditBarView casts its view component to.
 */
public interface AvailableCreditBar_GeneratedInjector {
  void injectAvailableCreditBar(AvailableCreditBar bar);
}
