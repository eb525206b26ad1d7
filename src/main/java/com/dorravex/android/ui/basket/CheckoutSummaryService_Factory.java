/*
 * Builds CheckoutSummaryService objects for Dagger from four stored Providers. It follows the same
 * pattern as the CheckoutService factory but has no shared-preferences dependency. Each get()
 * resolves config, basket service, endpoint and currency service once and passes them to
 * newInstance, so every call yields a new CheckoutSummaryService.
 */
package com.dorravex.android.ui.basket;

import com.dorravex.android.application.CurrencySelectedService;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.network.VennEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutSummaryService_Factory implements Factory<CheckoutSummaryService> {
  /**
   * Only references are kept here, so building the factory does not create any of the four
   * dependencies.
   */
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<BasketService> basketServiceProvider;

  private final Provider<VennEndpoint> vennEndpointProvider;

  private final Provider<CurrencySelectedService> currencySelectedServiceProvider;

  public CheckoutSummaryService_Factory(Provider<VennConfig> vennConfigProvider,
      Provider<BasketService> basketServiceProvider, Provider<VennEndpoint> vennEndpointProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.basketServiceProvider = basketServiceProvider;
    this.vennEndpointProvider = vennEndpointProvider;
    this.currencySelectedServiceProvider = currencySelectedServiceProvider;
  }

  @Override
  public CheckoutSummaryService get() {
    // A provider that throws stops the build at that point, and no CheckoutSummaryService is
    // created for that call.
    return newInstance(vennConfigProvider.get(), basketServiceProvider.get(), vennEndpointProvider.get(), currencySelectedServiceProvider.get());
  }

  public static CheckoutSummaryService_Factory create(Provider<VennConfig> vennConfigProvider,
      Provider<BasketService> basketServiceProvider, Provider<VennEndpoint> vennEndpointProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider) {
    // Static counterpart of the constructor, used when wiring the factory into the graph.
    return new CheckoutSummaryService_Factory(vennConfigProvider, basketServiceProvider, vennEndpointProvider, currencySelectedServiceProvider);
  }

  public static CheckoutSummaryService newInstance(VennConfig vennConfig,
      BasketService basketService, VennEndpoint vennEndpoint,
      CurrencySelectedService currencySelectedService) {
    // The arguments go straight to the constructor and nothing is cached, so repeated calls never
    // share a summary service.
    return new CheckoutSummaryService(vennConfig, basketService, vennEndpoint, currencySelectedService);
  }
}
