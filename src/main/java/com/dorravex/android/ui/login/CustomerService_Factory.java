/*
 * Creates CustomerService instances from an endpoint and shared preferences for Dagger. get pulls
 * one value from each stored Provider and passes them to newInstance, which calls the constructor,
 * so every get yields a new service. create and newInstance are static shortcuts for building the
 * factory or the service directly.
 */
package com.dorravex.android.ui.login;

import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.network.VennEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerService_Factory implements Factory<CustomerService> {
  private final Provider<VennEndpoint> vennEndpointProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  public CustomerService_Factory(Provider<VennEndpoint> vennEndpointProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    this.vennEndpointProvider = vennEndpointProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
  }

  @Override
  public CustomerService get() {
    return newInstance(vennEndpointProvider.get(), vennSharedPreferencesProvider.get());
  }

  public static CustomerService_Factory create(Provider<VennEndpoint> vennEndpointProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    return new CustomerService_Factory(vennEndpointProvider, vennSharedPreferencesProvider);
  }

  public static CustomerService newInstance(VennEndpoint vennEndpoint,
      VennSharedPreferences vennSharedPreferences) {
    return new CustomerService(vennEndpoint, vennSharedPreferences);
  }
}
