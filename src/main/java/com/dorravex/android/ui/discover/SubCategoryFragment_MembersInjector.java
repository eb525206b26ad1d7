/*
 * Assigns a SubCategoryFragment its single VennConfig field, reading the value from the stored
 * provider each time injectMembers runs rather than once when the injector is made.
 */
package com.dorravex.android.ui.discover;

import com.dorravex.android.application.VennConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubCategoryFragment_MembersInjector implements MembersInjector<SubCategoryFragment> {
  private final Provider<VennConfig> vennConfigProvider;

  public SubCategoryFragment_MembersInjector(Provider<VennConfig> vennConfigProvider) {
    this.vennConfigProvider = vennConfigProvider;
  }

  public static MembersInjector<SubCategoryFragment> create(
      Provider<VennConfig> vennConfigProvider) {
    return new SubCategoryFragment_MembersInjector(vennConfigProvider);
  }

  @Override
  public void injectMembers(SubCategoryFragment instance) {
    injectVennConfig(instance, vennConfigProvider.get());
  }

  /**
   * Static and public, so callers with a VennConfig in hand can set the field without a provider.
   */
  public static void injectVennConfig(SubCategoryFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }
}
