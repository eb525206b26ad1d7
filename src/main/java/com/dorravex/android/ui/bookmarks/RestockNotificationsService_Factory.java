/*
 * Builds RestockNotificationsService objects for Dagger from a VennEndpoint and
 * VennSharedPreferences. get() resolves both providers and hands them to newInstance, which runs
 * the constructor. BookmarkWithVariationView_MembersInjector takes a provider of this same service
 * type.
 */
package com.dorravex.android.ui.bookmarks;

import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.network.VennEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestockNotificationsService_Factory implements Factory<RestockNotificationsService> {
  private final Provider<VennEndpoint> vennEndpointProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  public RestockNotificationsService_Factory(Provider<VennEndpoint> vennEndpointProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    this.vennEndpointProvider = vennEndpointProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
  }

  /**
   * Each call resolves the endpoint first and then the preferences, and returns a new service;
   * nothing is cached here.
   */
  @Override
  public RestockNotificationsService get() {
    return newInstance(vennEndpointProvider.get(), vennSharedPreferencesProvider.get());
  }

  public static RestockNotificationsService_Factory create(
      Provider<VennEndpoint> vennEndpointProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    return new RestockNotificationsService_Factory(vennEndpointProvider, vennSharedPreferencesProvider);
  }

  /**
   * Static wrapper around the constructor that takes ready values instead of providers, in the
   * same order as the constructor.
   */
  public static RestockNotificationsService newInstance(VennEndpoint vennEndpoint,
      VennSharedPreferences vennSharedPreferences) {
    return new RestockNotificationsService(vennEndpoint, vennSharedPreferences);
  }
}
