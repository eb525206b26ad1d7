/*
 * Builds PriceColorUtils from a LocalFormat and a VennConfig taken from two stored providers. get
 * calls both providers on every request and passes the results to newInstance, which constructs a
 * new PriceColorUtils each time.
 */
package com.dorravex.android.ui.common.util;

import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.VennConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceColorUtils_Factory implements Factory<PriceColorUtils> {
  private final Provider<LocalFormat> localFormatProvider;

  private final Provider<VennConfig> vennConfigProvider;

  public PriceColorUtils_Factory(Provider<LocalFormat> localFormatProvider,
      Provider<VennConfig> vennConfigProvider) {
    this.localFormatProvider = localFormatProvider;
    this.vennConfigProvider = vennConfigProvider;
  }

  /**
   * Java evaluates arguments left to right, so LocalFormat is fetched before VennConfig. If that
   * first lookup throws, the config provider is never called and no object is built.
   */
  @Override
  public PriceColorUtils get() {
    return newInstance(localFormatProvider.get(), vennConfigProvider.get());
  }

  public static PriceColorUtils_Factory create(Provider<LocalFormat> localFormatProvider,
      Provider<VennConfig> vennConfigProvider) {
    return new PriceColorUtils_Factory(localFormatProvider, vennConfigProvider);
  }

  public static PriceColorUtils newInstance(LocalFormat localFormat, VennConfig vennConfig) {
    return new PriceColorUtils(localFormat, vennConfig);
  }
}
