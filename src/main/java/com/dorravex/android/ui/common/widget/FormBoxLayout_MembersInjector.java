/*
 * Injects one field, the VennConfig of a FormBoxLayout, by asking the stored provider each time
 * injectMembers runs and assigning the result through the static setter.
 */
package com.dorravex.android.ui.common.widget;

import com.dorravex.android.application.VennConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormBoxLayout_MembersInjector implements MembersInjector<FormBoxLayout> {
  private final Provider<VennConfig> vennConfigProvider;

  public FormBoxLayout_MembersInjector(Provider<VennConfig> vennConfigProvider) {
    this.vennConfigProvider = vennConfigProvider;
  }

  public static MembersInjector<FormBoxLayout> create(Provider<VennConfig> vennConfigProvider) {
    return new FormBoxLayout_MembersInjector(vennConfigProvider);
  }

  @Override
  public void injectMembers(FormBoxLayout instance) {
    injectVennConfig(instance, vennConfigProvider.get());
  }

  public static void injectVennConfig(FormBoxLayout instance, VennConfig vennConfig) {
    // Replaces any value already there; a provider that returns null leaves the field null.
    instance.vennConfig = vennConfig;
  }
}
