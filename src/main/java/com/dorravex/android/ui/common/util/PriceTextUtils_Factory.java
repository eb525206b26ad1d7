/*
 * Builds PriceTextUtils from an Android Context, a LocalFormat, a VennConfig and a
 * CurrencySelectedService, each held as a Provider. The constructor and create only store the four
 * providers. get resolves them on every call and passes the results to newInstance, which
 * constructs a new PriceTextUtils, so this factory caches nothing between requests.
 */
package com.dorravex.android.ui.common.util;

import android.content.Context;

import com.dorravex.android.application.CurrencySelectedService;
import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.VennConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceTextUtils_Factory implements Factory<PriceTextUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalFormat> localFormatProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<CurrencySelectedService> currencySelectedServiceProvider;

  public PriceTextUtils_Factory(Provider<Context> contextProvider,
      Provider<LocalFormat> localFormatProvider, Provider<VennConfig> vennConfigProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider) {
    this.contextProvider = contextProvider;
    this.localFormatProvider = localFormatProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.currencySelectedServiceProvider = currencySelectedServiceProvider;
  }

  /**
   * The lookups run in argument order, context first and currency service last. A failure in any
   * one of them stops the remaining lookups, and no object is returned.
   */
  @Override
  public PriceTextUtils get() {
    return newInstance(contextProvider.get(), localFormatProvider.get(), vennConfigProvider.get(), currencySelectedServiceProvider.get());
  }

  public static PriceTextUtils_Factory create(Provider<Context> contextProvider,
      Provider<LocalFormat> localFormatProvider, Provider<VennConfig> vennConfigProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider) {
    return new PriceTextUtils_Factory(contextProvider, localFormatProvider, vennConfigProvider, currencySelectedServiceProvider);
  }

  /**
   * Lets a caller that already holds all four values build PriceTextUtils without going through
   * providers.
   */
  public static PriceTextUtils newInstance(Context context, LocalFormat localFormat,
      VennConfig vennConfig, CurrencySelectedService currencySelectedService) {
    return new PriceTextUtils(context, localFormat, vennConfig, currencySelectedService);
  }
}
