/*
 * Provides CloneStoreDetectAndSwitchService objects built from six dependencies: Constants,
 * AppConstants, LocaleUtil, the Venn and ProIP network endpoints and the locale shared
 * preferences. Several of these have their own factories in this package. Constants needs a
 * Context and the locale preferences, and LocaleUtil needs VennConfig, the locale preferences and
 * a CachedDataClearer, so one get() can pull in a sizeable graph. get() resolves everything at
 * once and leaves construction to newInstance.
 */
package com.dorravex.android.application;

import com.dorravex.android.data.LocaleSharedPreferences;
import com.dorravex.android.network.ProIPEndpoint;
import com.dorravex.android.network.VennEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloneStoreDetectAndSwitchService_Factory implements Factory<CloneStoreDetectAndSwitchService> {
  private final Provider<Constants> constantsProvider;

  private final Provider<AppConstants> appConstantsProvider;

  private final Provider<LocaleUtil> localeUtilProvider;

  private final Provider<VennEndpoint> vennEndpointProvider;

  private final Provider<LocaleSharedPreferences> localeSharedPreferencesProvider;

  private final Provider<ProIPEndpoint> proIPEndpointProvider;

  public CloneStoreDetectAndSwitchService_Factory(Provider<Constants> constantsProvider,
      Provider<AppConstants> appConstantsProvider, Provider<LocaleUtil> localeUtilProvider,
      Provider<VennEndpoint> vennEndpointProvider,
      Provider<LocaleSharedPreferences> localeSharedPreferencesProvider,
      Provider<ProIPEndpoint> proIPEndpointProvider) {
    this.constantsProvider = constantsProvider;
    this.appConstantsProvider = appConstantsProvider;
    this.localeUtilProvider = localeUtilProvider;
    this.vennEndpointProvider = vennEndpointProvider;
    this.localeSharedPreferencesProvider = localeSharedPreferencesProvider;
    this.proIPEndpointProvider = proIPEndpointProvider;
  }

  @Override
  public CloneStoreDetectAndSwitchService get() {
    // The six providers are invoked in constructor order on each call, and none is wrapped in
    // Lazy. So the dependencies below LocaleUtil and the endpoints are all resolved before the
    // service exists.
    return newInstance(constantsProvider.get(), appConstantsProvider.get(), localeUtilProvider.get(), vennEndpointProvider.get(), localeSharedPreferencesProvider.get(), proIPEndpointProvider.get());
  }

  public static CloneStoreDetectAndSwitchService_Factory create(
      Provider<Constants> constantsProvider, Provider<AppConstants> appConstantsProvider,
      Provider<LocaleUtil> localeUtilProvider, Provider<VennEndpoint> vennEndpointProvider,
      Provider<LocaleSharedPreferences> localeSharedPreferencesProvider,
      Provider<ProIPEndpoint> proIPEndpointProvider) {
    return new CloneStoreDetectAndSwitchService_Factory(constantsProvider, appConstantsProvider, localeUtilProvider, vennEndpointProvider, localeSharedPreferencesProvider, proIPEndpointProvider);
  }

  public static CloneStoreDetectAndSwitchService newInstance(Constants constants,
      AppConstants appConstants, LocaleUtil localeUtil, VennEndpoint vennEndpoint,
      LocaleSharedPreferences localeSharedPreferences, ProIPEndpoint proIPEndpoint) {
    // newInstance takes objects that are already built, which lets callers bypass the providers
    // entirely.
    return new CloneStoreDetectAndSwitchService(constants, appConstants, localeUtil, vennEndpoint, localeSharedPreferences, proIPEndpoint);
  }
}
