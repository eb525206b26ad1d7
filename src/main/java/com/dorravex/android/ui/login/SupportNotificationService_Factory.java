/*
 * Builds SupportNotificationService objects for Dagger from one VennSharedPreferences provider.
 * get asks the provider for a value each time and passes it to newInstance, which calls the
 * constructor, so every get returns a new service.
 */
package com.dorravex.android.ui.login;

import com.dorravex.android.data.VennSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportNotificationService_Factory implements Factory<SupportNotificationService> {
  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  public SupportNotificationService_Factory(
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
  }

  @Override
  public SupportNotificationService get() {
    return newInstance(vennSharedPreferencesProvider.get());
  }

  public static SupportNotificationService_Factory create(
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    return new SupportNotificationService_Factory(vennSharedPreferencesProvider);
  }

  /**
   * Static, so code holding a VennSharedPreferences can build the service without a factory
   * instance or a provider.
   */
  public static SupportNotificationService newInstance(
      VennSharedPreferences vennSharedPreferences) {
    return new SupportNotificationService(vennSharedPreferences);
  }
}
