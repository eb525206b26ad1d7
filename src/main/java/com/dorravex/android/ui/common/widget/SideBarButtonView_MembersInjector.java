/*
 * Sets the single config field of a SideBarButtonView after construction, taking its value from
 * one stored provider each time injectMembers runs.
 */
package com.dorravex.android.ui.common.widget;

import com.dorravex.android.application.VennConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SideBarButtonView_MembersInjector implements MembersInjector<SideBarButtonView> {
  private final Provider<VennConfig> vennConfigProvider;

  public SideBarButtonView_MembersInjector(Provider<VennConfig> vennConfigProvider) {
    this.vennConfigProvider = vennConfigProvider;
  }

  public static MembersInjector<SideBarButtonView> create(
      Provider<VennConfig> vennConfigProvider) {
    return new SideBarButtonView_MembersInjector(vennConfigProvider);
  }

  /**
   * Asks the provider on every call, so any sharing of the config depends on that provider's
   * scope.
   */
  @Override
  public void injectMembers(SideBarButtonView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
  }

  public static void injectVennConfig(SideBarButtonView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }
}
