/*
 * Builds a SortedProductsService from a ProductsService and an endpoint, both pulled from stored
 * providers on every get call. No service is cached, so each call yields a new one.
 */
package com.dorravex.android.ui.data;

import com.dorravex.android.network.VennEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortedProductsService_Factory implements Factory<SortedProductsService> {
  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<VennEndpoint> vennEndpointProvider;

  public SortedProductsService_Factory(Provider<ProductsService> productsServiceProvider,
      Provider<VennEndpoint> vennEndpointProvider) {
    this.productsServiceProvider = productsServiceProvider;
    this.vennEndpointProvider = vennEndpointProvider;
  }

  /**
   * The products service is fetched before the endpoint, matching the constructor's parameter
   * order.
   */
  @Override
  public SortedProductsService get() {
    return newInstance(productsServiceProvider.get(), vennEndpointProvider.get());
  }

  public static SortedProductsService_Factory create(
      Provider<ProductsService> productsServiceProvider,
      Provider<VennEndpoint> vennEndpointProvider) {
    return new SortedProductsService_Factory(productsServiceProvider, vennEndpointProvider);
  }

  /**
   * Static so a caller holding both values can build the service without providers.
   */
  public static SortedProductsService newInstance(ProductsService productsService,
      VennEndpoint vennEndpoint) {
    return new SortedProductsService(productsService, vennEndpoint);
  }
}
