/*
 * Builds a new ProductsService around an endpoint taken from a stored provider each time get is
 * called.
 */
package com.dorravex.android.ui.data;

import com.dorravex.android.network.VennEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsService_Factory implements Factory<ProductsService> {
  private final Provider<VennEndpoint> vennEndpointProvider;

  public ProductsService_Factory(Provider<VennEndpoint> vennEndpointProvider) {
    this.vennEndpointProvider = vennEndpointProvider;
  }

  /**
   * No instance is cached here; every call constructs a fresh service.
   */
  @Override
  public ProductsService get() {
    return newInstance(vennEndpointProvider.get());
  }

  public static ProductsService_Factory create(Provider<VennEndpoint> vennEndpointProvider) {
    return new ProductsService_Factory(vennEndpointProvider);
  }

  public static ProductsService newInstance(VennEndpoint vennEndpoint) {
    return new ProductsService(vennEndpoint);
  }
}
