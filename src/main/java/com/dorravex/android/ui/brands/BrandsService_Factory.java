/*
 * Builds BrandsService objects from an endpoint and a config. get pulls one value from each
 * provider and passes them to newInstance, which calls the constructor with the endpoint first.
 * newInstance can also be called directly when both arguments are already at hand.
 */
package com.dorravex.android.ui.brands;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.network.VennEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandsService_Factory implements Factory<BrandsService> {
  private final Provider<VennEndpoint> vennEndpointProvider;

  private final Provider<VennConfig> vennConfigProvider;

  public BrandsService_Factory(Provider<VennEndpoint> vennEndpointProvider,
      Provider<VennConfig> vennConfigProvider) {
    this.vennEndpointProvider = vennEndpointProvider;
    this.vennConfigProvider = vennConfigProvider;
  }

  @Override
  public BrandsService get() {
    // Each get call asks both providers again and constructs a new BrandsService, so this factory
    // holds no instance of its own.
    return newInstance(vennEndpointProvider.get(), vennConfigProvider.get());
  }

  public static BrandsService_Factory create(Provider<VennEndpoint> vennEndpointProvider,
      Provider<VennConfig> vennConfigProvider) {
    return new BrandsService_Factory(vennEndpointProvider, vennConfigProvider);
  }

  public static BrandsService newInstance(VennEndpoint vennEndpoint, VennConfig vennConfig) {
    return new BrandsService(vennEndpoint, vennConfig);
  }
}
