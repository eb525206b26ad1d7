/*
 * Sets two fields on an AccountCreditFragment, a VennConfig and a BasketStore. The values are
 * pulled from providers stored at construction, once per injectMembers call.
 */
package com.dorravex.android.ui.account;

import app.venn.core.BasketStore;
import app.venn.core.VennConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountCreditFragment_MembersInjector implements MembersInjector<AccountCreditFragment> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<BasketStore> buttonLinkerProvider;

  public AccountCreditFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<BasketStore> buttonLinkerProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.buttonLinkerProvider = buttonLinkerProvider;
  }

  public static MembersInjector<AccountCreditFragment> create(
      Provider<VennConfig> vennConfigProvider, Provider<BasketStore> buttonLinkerProvider) {
    return new AccountCreditFragment_MembersInjector(vennConfigProvider, buttonLinkerProvider);
  }

  @Override
  public void injectMembers(AccountCreditFragment instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    // A provider that fails here leaves vennConfig already set and buttonLinker unchanged.
    injectButtonLinker(instance, buttonLinkerProvider.get());
  }

  public static void injectVennConfig(AccountCreditFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  /**
   * Writes straight to the field, so that field must not be private and must accept a BasketStore.
   */
  public static void injectButtonLinker(AccountCreditFragment instance, BasketStore buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }
}
