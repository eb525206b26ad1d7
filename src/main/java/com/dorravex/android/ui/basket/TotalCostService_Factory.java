/*
 * Builds TotalCostService objects for Dagger from a basket-service Provider and an endpoint
 * Provider. get() resolves both and passes them to newInstance, which calls the constructor, so
 * each call returns a new TotalCostService.
 */
package com.dorravex.android.ui.basket;

import com.dorravex.android.network.VennEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalCostService_Factory implements Factory<TotalCostService> {
  private final Provider<BasketService> basketServiceProvider;

  private final Provider<VennEndpoint> vennEndpointProvider;

  public TotalCostService_Factory(Provider<BasketService> basketServiceProvider,
      Provider<VennEndpoint> vennEndpointProvider) {
    this.basketServiceProvider = basketServiceProvider;
    this.vennEndpointProvider = vennEndpointProvider;
  }

  @Override
  public TotalCostService get() {
    // The basket service is resolved before the endpoint. If either provider throws, no
    // TotalCostService is created.
    return newInstance(basketServiceProvider.get(), vennEndpointProvider.get());
  }

  public static TotalCostService_Factory create(Provider<BasketService> basketServiceProvider,
      Provider<VennEndpoint> vennEndpointProvider) {
    return new TotalCostService_Factory(basketServiceProvider, vennEndpointProvider);
  }

  public static TotalCostService newInstance(BasketService basketService,
      VennEndpoint vennEndpoint) {
    // Lets callers that already hold both dependencies build a TotalCostService without any
    // providers.
    return new TotalCostService(basketService, vennEndpoint);
  }
}
