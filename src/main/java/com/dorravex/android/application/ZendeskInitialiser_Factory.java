/*
 * Builds ZendeskInitialiser objects from the shared preferences, the VennConfig and the
 * MainApplication, each taken from its own provider. get resolves the three in constructor order
 * and passes them to newInstance, returning a new initialiser for each call.
 */
package com.dorravex.android.application;

import com.dorravex.android.data.VennSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZendeskInitialiser_Factory implements Factory<ZendeskInitialiser> {
  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<MainApplication> mainApplicationProvider;

  /**
   * All three providers stay unresolved until get, so constructing this factory creates no
   * preferences, config or application object.
   */
  public ZendeskInitialiser_Factory(
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<VennConfig> vennConfigProvider, Provider<MainApplication> mainApplicationProvider) {
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.mainApplicationProvider = mainApplicationProvider;
  }

  @Override
  public ZendeskInitialiser get() {
    return newInstance(vennSharedPreferencesProvider.get(), vennConfigProvider.get(), mainApplicationProvider.get());
  }

  public static ZendeskInitialiser_Factory create(
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<VennConfig> vennConfigProvider, Provider<MainApplication> mainApplicationProvider) {
    return new ZendeskInitialiser_Factory(vennSharedPreferencesProvider, vennConfigProvider, mainApplicationProvider);
  }

  /**
   * Static path for wiring that already holds the three values; the argument order matches the
   * constructor: preferences, config, application.
   */
  public static ZendeskInitialiser newInstance(VennSharedPreferences vennSharedPreferences,
      VennConfig vennConfig, MainApplication mainApplication) {
    return new ZendeskInitialiser(vennSharedPreferences, vennConfig, mainApplication);
  }
}
