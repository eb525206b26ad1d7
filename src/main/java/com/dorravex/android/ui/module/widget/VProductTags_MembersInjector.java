/*
 * Sets the config and product context fields of a VProductTags from two providers under Dagger's
 * MembersInjector contract. injectMembers fetches both values afresh on every call, config first,
 * and each static method assigns one field directly with no null check.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.product.ProductContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VProductTags_MembersInjector implements MembersInjector<VProductTags> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<ProductContext> productContextProvider;

  public VProductTags_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<ProductContext> productContextProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.productContextProvider = productContextProvider;
  }

  public static MembersInjector<VProductTags> create(Provider<VennConfig> vennConfigProvider,
      Provider<ProductContext> productContextProvider) {
    return new VProductTags_MembersInjector(vennConfigProvider, productContextProvider);
  }

  /**
   * If the config provider throws, product context is never fetched and that field keeps its
   * previous value.
   */
  @Override
  public void injectMembers(VProductTags instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectProductContext(instance, productContextProvider.get());
  }

  public static void injectVennConfig(VProductTags instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectProductContext(VProductTags instance, ProductContext productContext) {
    instance.productContext = productContext;
  }
}
