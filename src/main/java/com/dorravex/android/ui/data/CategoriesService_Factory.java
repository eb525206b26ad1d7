/*
 * Builds a CategoriesService from an endpoint and a config taken from two stored providers. This
 * factory keeps no instance: every get call asks both providers and constructs a new service, so
 * any reuse depends on how the factory is wrapped.
 */
package com.dorravex.android.ui.data;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.network.VennEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesService_Factory implements Factory<CategoriesService> {
  private final Provider<VennEndpoint> vennEndpointProvider;

  private final Provider<VennConfig> vennConfigProvider;

  public CategoriesService_Factory(Provider<VennEndpoint> vennEndpointProvider,
      Provider<VennConfig> vennConfigProvider) {
    this.vennEndpointProvider = vennEndpointProvider;
    this.vennConfigProvider = vennConfigProvider;
  }

  /**
   * Endpoint is fetched before config, matching the service constructor's parameter order.
   */
  @Override
  public CategoriesService get() {
    return newInstance(vennEndpointProvider.get(), vennConfigProvider.get());
  }

  public static CategoriesService_Factory create(Provider<VennEndpoint> vennEndpointProvider,
      Provider<VennConfig> vennConfigProvider) {
    return new CategoriesService_Factory(vennEndpointProvider, vennConfigProvider);
  }

  /**
   * Lets callers build the service directly from values they already hold, skipping the providers.
   */
  public static CategoriesService newInstance(VennEndpoint vennEndpoint, VennConfig vennConfig) {
    return new CategoriesService(vennEndpoint, vennConfig);
  }
}
