/*
 * Fills the two dependency fields of a MessagingService whose instance is created elsewhere rather
 * than through an injected constructor. The injector holds one Provider per field. injectMembers
 * asks each provider for a value and hands it to a static setter that writes the field directly,
 * so those fields must be accessible from this package.
 */
package com.dorravex.android.application;

import com.dorravex.android.data.VennSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<AppConstants> appConstantsProvider;

  public MessagingService_MembersInjector(
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<AppConstants> appConstantsProvider) {
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.appConstantsProvider = appConstantsProvider;
  }

  public static MembersInjector<MessagingService> create(
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<AppConstants> appConstantsProvider) {
    return new MessagingService_MembersInjector(vennSharedPreferencesProvider, appConstantsProvider);
  }

  /**
   * Resolves the preferences provider before the constants provider, so any work those providers
   * do happens in that order. Each call fetches values from the providers again, and nothing is
   * cached in this injector.
   */
  @Override
  public void injectMembers(MessagingService instance) {
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
    injectAppConstants(instance, appConstantsProvider.get());
  }

  /**
   * Static, so callers already holding a value can set the field without a provider; it overwrites
   * whatever the field held before.
   */
  public static void injectVennSharedPreferences(MessagingService instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }

  public static void injectAppConstants(MessagingService instance, AppConstants appConstants) {
    instance.appConstants = appConstants;
  }
}
