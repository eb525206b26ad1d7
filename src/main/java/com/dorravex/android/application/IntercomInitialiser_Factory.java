/*
 * Builds IntercomInitialiser objects from the Venn shared preferences, VennConfig and the
 * MainApplication, each taken from its provider whenever get() runs. The providers are fixed at
 * construction. newInstance is the only place the constructor is called, so both get() and direct
 * callers go through it.
 */
package com.dorravex.android.application;

import com.dorravex.android.data.VennSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntercomInitialiser_Factory implements Factory<IntercomInitialiser> {
  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<MainApplication> mainApplicationProvider;

  public IntercomInitialiser_Factory(Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<MainApplication> mainApplicationProvider) {
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.mainApplicationProvider = mainApplicationProvider;
  }

  @Override
  public IntercomInitialiser get() {
    // The MainApplication is resolved at once here, unlike the AdjustInitialiser field in
    // MainApplication_MembersInjector, which is deferred through a Lazy. Each call returns a new
    // IntercomInitialiser.
    return newInstance(vennSharedPreferencesProvider.get(), vennConfigProvider.get(), mainApplicationProvider.get());
  }

  public static IntercomInitialiser_Factory create(
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<MainApplication> mainApplicationProvider) {
    return new IntercomInitialiser_Factory(vennSharedPreferencesProvider, vennConfigProvider, mainApplicationProvider);
  }

  public static IntercomInitialiser newInstance(VennSharedPreferences vennSharedPreferences,
      VennConfig vennConfig, MainApplication mainApplication) {
    return new IntercomInitialiser(vennSharedPreferences, vennConfig, mainApplication);
  }
}
