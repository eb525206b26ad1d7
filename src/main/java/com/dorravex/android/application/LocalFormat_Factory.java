/*
 * Creates LocalFormat objects from VennConfig and a CurrencySelectedService, both fetched through
 * providers on each get(). CurrencySelectedService also depends on VennConfig, so one call can use
 * the VennConfig provider twice when the currency provider builds a new service.
 */
package com.dorravex.android.application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalFormat_Factory implements Factory<LocalFormat> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<CurrencySelectedService> currencySelectedServiceProvider;

  public LocalFormat_Factory(Provider<VennConfig> vennConfigProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.currencySelectedServiceProvider = currencySelectedServiceProvider;
  }

  @Override
  public LocalFormat get() {
    return newInstance(vennConfigProvider.get(), currencySelectedServiceProvider.get());
  }

  public static LocalFormat_Factory create(Provider<VennConfig> vennConfigProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider) {
    return new LocalFormat_Factory(vennConfigProvider, currencySelectedServiceProvider);
  }

  public static LocalFormat newInstance(VennConfig vennConfig,
      CurrencySelectedService currencySelectedService) {
    // Only a constructor call, and the arguments are passed on unchecked.
    return new LocalFormat(vennConfig, currencySelectedService);
  }
}
