/*
 * Fills the injected fields of an existing MainApplication rather than constructing one, since the
 * platform creates the application object. injectMembers assigns the Venn shared preferences and
 * AppConstants directly. It then stores a Lazy for AdjustInitialiser, so that object is created
 * only on first use. The static inject methods write straight into MainApplication's fields, so
 * those fields must not be private.
 */
package com.dorravex.android.application;

import com.dorravex.android.data.VennSharedPreferences;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<AppConstants> appConstantsProvider;

  private final Provider<AdjustInitialiser> adjustInitialiserProvider;

  public MainApplication_MembersInjector(
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<AppConstants> appConstantsProvider,
      Provider<AdjustInitialiser> adjustInitialiserProvider) {
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.appConstantsProvider = appConstantsProvider;
    this.adjustInitialiserProvider = adjustInitialiserProvider;
  }

  public static MembersInjector<MainApplication> create(
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<AppConstants> appConstantsProvider,
      Provider<AdjustInitialiser> adjustInitialiserProvider) {
    return new MainApplication_MembersInjector(vennSharedPreferencesProvider, appConstantsProvider, adjustInitialiserProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
    injectAppConstants(instance, appConstantsProvider.get());
    // AdjustInitialiser takes the MainApplication itself, so its creation is deferred.
    // DoubleCheck.lazy builds it at most once, on the first get() of the stored Lazy, which can
    // only happen after this assignment.
    injectAdjustInitialiser(instance, DoubleCheck.lazy(adjustInitialiserProvider));
  }

  public static void injectVennSharedPreferences(MainApplication instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }

  public static void injectAppConstants(MainApplication instance, AppConstants appConstants) {
    instance.appConstants = appConstants;
  }

  public static void injectAdjustInitialiser(MainApplication instance,
      Lazy<AdjustInitialiser> adjustInitialiser) {
    instance.adjustInitialiser = adjustInitialiser;
  }
}
