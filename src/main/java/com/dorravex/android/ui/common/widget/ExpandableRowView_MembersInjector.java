/*
 * Gives an ExpandableRowView its VennConfig: injectMembers reads the provider once and passes the
 * value to injectVennConfig, which can also be called directly. This file uses the
 * com.dorravex.android.application type of VennConfig.
 */
package com.dorravex.android.ui.common.widget;

import com.dorravex.android.application.VennConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpandableRowView_MembersInjector implements MembersInjector<ExpandableRowView> {
  private final Provider<VennConfig> vennConfigProvider;

  public ExpandableRowView_MembersInjector(Provider<VennConfig> vennConfigProvider) {
    this.vennConfigProvider = vennConfigProvider;
  }

  public static MembersInjector<ExpandableRowView> create(Provider<VennConfig> vennConfigProvider) {
    return new ExpandableRowView_MembersInjector(vennConfigProvider);
  }

  @Override
  public void injectMembers(ExpandableRowView instance) {
    // A null instance fails inside the setter, after the provider has already been asked.
    injectVennConfig(instance, vennConfigProvider.get());
  }

  public static void injectVennConfig(ExpandableRowView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }
}
