/*
 * Sets the single VennConfig field of a ClickableRowView, calling get() on its one provider each
 * time injectMembers runs. This VennConfig is the app.venn.core type, not the one under
 * com.dorravex.android.application.
 */
package com.dorravex.android.ui.common.widget;

import app.venn.core.VennConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClickableRowView_MembersInjector implements MembersInjector<ClickableRowView> {
  private final Provider<VennConfig> vennConfigProvider;

  public ClickableRowView_MembersInjector(Provider<VennConfig> vennConfigProvider) {
    this.vennConfigProvider = vennConfigProvider;
  }

  public static MembersInjector<ClickableRowView> create(Provider<VennConfig> vennConfigProvider) {
    return new ClickableRowView_MembersInjector(vennConfigProvider);
  }

  @Override
  public void injectMembers(ClickableRowView instance) {
    // Touches nothing else, so the view's other fields keep their values.
    injectVennConfig(instance, vennConfigProvider.get());
  }

  public static void injectVennConfig(ClickableRowView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }
}
