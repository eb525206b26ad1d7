/*
 * Creates CurrencySelectedService objects from VennConfig and the Venn shared preferences, each
 * read through its provider on every get() call. LocalFormat_Factory depends on a provider of this
 * same service type.
 */
package com.dorravex.android.application;

import com.dorravex.android.data.VennSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencySelectedService_Factory implements Factory<CurrencySelectedService> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  public CurrencySelectedService_Factory(Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
  }

  @Override
  public CurrencySelectedService get() {
    // No caching happens here. Repeated calls give separate CurrencySelectedService instances
    // unless the caller wraps this factory.
    return newInstance(vennConfigProvider.get(), vennSharedPreferencesProvider.get());
  }

  public static CurrencySelectedService_Factory create(Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    return new CurrencySelectedService_Factory(vennConfigProvider, vennSharedPreferencesProvider);
  }

  public static CurrencySelectedService newInstance(VennConfig vennConfig,
      VennSharedPreferences vennSharedPreferences) {
    return new CurrencySelectedService(vennConfig, vennSharedPreferences);
  }
}
