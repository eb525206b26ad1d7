package com.dorravex.android.ui.account;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.module.widget.ButtonLinker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the configuration and button linker fields of an AccountCreditFragment.
 */
public final class AccountCreditFragment_MembersInjector implements MembersInjector<AccountCreditFragment> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<ButtonLinker> buttonLinkerProvider;

  public AccountCreditFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<ButtonLinker> buttonLinkerProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.buttonLinkerProvider = buttonLinkerProvider;
  }

  public static MembersInjector<AccountCreditFragment> create(
      Provider<VennConfig> vennConfigProvider, Provider<ButtonLinker> buttonLinkerProvider) {
    return new AccountCreditFragment_MembersInjector(vennConfigProvider, buttonLinkerProvider);
  }

  @Override
  public void injectMembers(AccountCreditFragment instance) {
    // Both providers are asked again on every call. Injecting the same fragment twice replaces
    // both fields with whatever the providers return the second time.
    injectVennConfig(instance, vennConfigProvider.get());
    injectButtonLinker(instance, buttonLinkerProvider.get());
  }

  public static void injectVennConfig(AccountCreditFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectButtonLinker(AccountCreditFragment instance, ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }
}
