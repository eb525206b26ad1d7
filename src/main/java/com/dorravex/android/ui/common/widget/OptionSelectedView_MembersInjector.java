/*
 * Assigns an OptionSelectedView its app.venn.core VennConfig, obtained from one provider per
 * injectMembers call; create only wraps the constructor.
 */
package com.dorravex.android.ui.common.widget;

import app.venn.core.VennConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptionSelectedView_MembersInjector implements MembersInjector<OptionSelectedView> {
  private final Provider<VennConfig> vennConfigProvider;

  /**
   * The provider is kept, not resolved, so construction never calls get(), and a failing provider
   * only fails during injection.
   */
  public OptionSelectedView_MembersInjector(Provider<VennConfig> vennConfigProvider) {
    this.vennConfigProvider = vennConfigProvider;
  }

  public static MembersInjector<OptionSelectedView> create(Provider<VennConfig> vennConfigProvider) {
    return new OptionSelectedView_MembersInjector(vennConfigProvider);
  }

  @Override
  public void injectMembers(OptionSelectedView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
  }

  public static void injectVennConfig(OptionSelectedView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }
}
