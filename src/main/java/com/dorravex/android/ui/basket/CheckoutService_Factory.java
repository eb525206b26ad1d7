/*
 * Builds CheckoutService objects for Dagger. The five Providers are only stored when the factory
 * is built. Each get() resolves all five of them and passes the results to newInstance, which
 * calls the CheckoutService constructor. The factory keeps no CheckoutService of its own, so every
 * call returns a new object.
 */
package com.dorravex.android.ui.basket;

import com.dorravex.android.application.CurrencySelectedService;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.network.VennEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutService_Factory implements Factory<CheckoutService> {
  /**
   * The providers are not resolved here, so a dependency is looked up only when a CheckoutService
   * is requested.
   */
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<BasketService> basketServiceProvider;

  private final Provider<VennEndpoint> vennEndpointProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<CurrencySelectedService> currencySelectedServiceProvider;

  public CheckoutService_Factory(Provider<VennConfig> vennConfigProvider,
      Provider<BasketService> basketServiceProvider, Provider<VennEndpoint> vennEndpointProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.basketServiceProvider = basketServiceProvider;
    this.vennEndpointProvider = vennEndpointProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.currencySelectedServiceProvider = currencySelectedServiceProvider;
  }

  @Override
  public CheckoutService get() {
    // Each call asks every provider once, in constructor order: config, basket service, endpoint,
    // shared preferences, currency. Whether two calls get the same dependency objects depends on
    // how those providers are scoped, not on this factory.
    return newInstance(vennConfigProvider.get(), basketServiceProvider.get(), vennEndpointProvider.get(), vennSharedPreferencesProvider.get(), currencySelectedServiceProvider.get());
  }

  public static CheckoutService_Factory create(Provider<VennConfig> vennConfigProvider,
      Provider<BasketService> basketServiceProvider, Provider<VennEndpoint> vennEndpointProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider) {
    // Does the same as the public constructor, but gives Dagger a static entry point for wiring
    // this factory into the graph.
    return new CheckoutService_Factory(vennConfigProvider, basketServiceProvider, vennEndpointProvider, vennSharedPreferencesProvider, currencySelectedServiceProvider);
  }

  public static CheckoutService newInstance(VennConfig vennConfig, BasketService basketService,
      VennEndpoint vennEndpoint, VennSharedPreferences vennSharedPreferences,
      CurrencySelectedService currencySelectedService) {
    // Lets code that already holds the five dependencies build a CheckoutService directly, without
    // any providers.
    return new CheckoutService(vennConfig, basketService, vennEndpoint, vennSharedPreferences, currencySelectedService);
  }
}
