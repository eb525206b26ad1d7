/*
 * Creates BrandsStateReducer objects, each given the config the provider returns when get is
 * called. create only wraps the provider. newInstance builds a reducer from a config the caller
 * already holds, bypassing the provider.
 */
package com.dorravex.android.ui.brandsV2.presentation;

import com.dorravex.android.application.VennConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandsStateReducer_Factory implements Factory<BrandsStateReducer> {
  private final Provider<VennConfig> vennConfigProvider;

  public BrandsStateReducer_Factory(Provider<VennConfig> vennConfigProvider) {
    this.vennConfigProvider = vennConfigProvider;
  }

  @Override
  public BrandsStateReducer get() {
    return newInstance(vennConfigProvider.get());
  }

  public static BrandsStateReducer_Factory create(Provider<VennConfig> vennConfigProvider) {
    return new BrandsStateReducer_Factory(vennConfigProvider);
  }

  public static BrandsStateReducer newInstance(VennConfig vennConfig) {
    return new BrandsStateReducer(vennConfig);
  }
}
