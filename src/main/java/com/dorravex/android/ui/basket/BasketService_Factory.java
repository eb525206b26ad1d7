/*
 * Creates BasketService objects from three Providers, passing BasketRepository, ProductsService
 * and CurrencySelectedService to its constructor in that order. Each get() fetches one value from
 * every provider and returns a new BasketService through newInstance. create is the static form of
 * the constructor.
 */
package com.dorravex.android.ui.basket;

import com.dorravex.android.application.CurrencySelectedService;
import com.dorravex.android.ui.data.ProductsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketService_Factory implements Factory<BasketService> {
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<CurrencySelectedService> currencySelectedServiceProvider;

  public BasketService_Factory(Provider<BasketRepository> basketRepositoryProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.productsServiceProvider = productsServiceProvider;
    this.currencySelectedServiceProvider = currencySelectedServiceProvider;
  }

  /**
   * There is no caching here, so two calls give two distinct BasketService objects. Each is built
   * from whatever the providers return at that moment, which may or may not be the same repository
   * instance.
   */
  @Override
  public BasketService get() {
    return newInstance(basketRepositoryProvider.get(), productsServiceProvider.get(), currencySelectedServiceProvider.get());
  }

  public static BasketService_Factory create(Provider<BasketRepository> basketRepositoryProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider) {
    return new BasketService_Factory(basketRepositoryProvider, productsServiceProvider, currencySelectedServiceProvider);
  }

  public static BasketService newInstance(BasketRepository basketRepository,
      ProductsService productsService, CurrencySelectedService currencySelectedService) {
    return new BasketService(basketRepository, productsService, currencySelectedService);
  }
}
