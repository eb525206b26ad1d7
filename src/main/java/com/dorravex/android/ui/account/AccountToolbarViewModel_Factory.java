/*
 * Builds AccountToolbarViewModel objects from a VennConfig provider. Each get resolves the config
 * and then constructs a new view model through newInstance.
 */
package com.dorravex.android.ui.account;

import app.venn.core.VennConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountToolbarViewModel_Factory implements Factory<AccountToolbarViewModel> {
  private final Provider<VennConfig> vennConfigProvider;

  public AccountToolbarViewModel_Factory(Provider<VennConfig> vennConfigProvider) {
    this.vennConfigProvider = vennConfigProvider;
  }

  @Override
  public AccountToolbarViewModel get() {
    // A new view model is built on every call, so repeated gets never return the same object.
    return newInstance(vennConfigProvider.get());
  }

  public static AccountToolbarViewModel_Factory create(Provider<VennConfig> vennConfigProvider) {
    return new AccountToolbarViewModel_Factory(vennConfigProvider);
  }

  /**
   * Lets callers construct the view model from a config already in hand, with no provider
   * involved.
   */
  public static AccountToolbarViewModel newInstance(VennConfig vennConfig) {
    return new AccountToolbarViewModel(vennConfig);
  }
}
