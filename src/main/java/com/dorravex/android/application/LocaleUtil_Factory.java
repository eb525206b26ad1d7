/*
 * Supplies LocaleUtil objects built from VennConfig, the locale shared preferences and a
 * CachedDataClearer. The clearer pulls in the MainApplication, the file cache, two preference
 * stores and the Shopify address service, so resolving LocaleUtil resolves that whole set at once.
 * CloneStoreDetectAndSwitchService_Factory in turn needs LocaleUtil.
 */
package com.dorravex.android.application;

import com.dorravex.android.data.LocaleSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleUtil_Factory implements Factory<LocaleUtil> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<LocaleSharedPreferences> localeSharedPreferencesProvider;

  private final Provider<CachedDataClearer> cachedDataClearerProvider;

  public LocaleUtil_Factory(Provider<VennConfig> vennConfigProvider,
      Provider<LocaleSharedPreferences> localeSharedPreferencesProvider,
      Provider<CachedDataClearer> cachedDataClearerProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.localeSharedPreferencesProvider = localeSharedPreferencesProvider;
    this.cachedDataClearerProvider = cachedDataClearerProvider;
  }

  @Override
  public LocaleUtil get() {
    // Providers are called in constructor order and none is deferred. A fresh LocaleUtil is
    // returned each time.
    return newInstance(vennConfigProvider.get(), localeSharedPreferencesProvider.get(), cachedDataClearerProvider.get());
  }

  public static LocaleUtil_Factory create(Provider<VennConfig> vennConfigProvider,
      Provider<LocaleSharedPreferences> localeSharedPreferencesProvider,
      Provider<CachedDataClearer> cachedDataClearerProvider) {
    return new LocaleUtil_Factory(vennConfigProvider, localeSharedPreferencesProvider, cachedDataClearerProvider);
  }

  public static LocaleUtil newInstance(VennConfig vennConfig,
      LocaleSharedPreferences localeSharedPreferences, CachedDataClearer cachedDataClearer) {
    return new LocaleUtil(vennConfig, localeSharedPreferences, cachedDataClearer);
  }
}
