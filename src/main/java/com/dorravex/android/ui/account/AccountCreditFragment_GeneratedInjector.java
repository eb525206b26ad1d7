package com.dorravex.android.ui.account;

/**
 * Injector that AccountCreditFragment casts its fragment component to.
 */
public interface AccountCreditFragment_GeneratedInjector {
  void injectAccountCreditFragment(AccountCreditFragment fragment);
}
