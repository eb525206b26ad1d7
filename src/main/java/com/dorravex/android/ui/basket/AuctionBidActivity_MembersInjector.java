/*
 * Supplies an AuctionBidActivity with seven collaborators by assigning each one into a field of an
 * activity that already exists. These include the network endpoint, the product service, number
 * formatting and the multi-bid context. The providers arrive through the constructor or create and
 * are left untouched until injectMembers runs. That method calls get on each provider in declared
 * order and routes the result through a static per-field setter. Any code in the activity that
 * reads these fields therefore depends on injectMembers having run first.
 */
package com.dorravex.android.ui.basket;

import com.dorravex.android.application.CurrencySelectedService;
import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.LocaleUtil;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.network.VennEndpoint;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.product.MultiBidContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionBidActivity_MembersInjector implements MembersInjector<AuctionBidActivity> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<VennEndpoint> vennEndpointProvider;

  private final Provider<LocalFormat> localFormatProvider;

  private final Provider<CurrencySelectedService> currencySelectedServiceProvider;

  private final Provider<LocaleUtil> localeUtilProvider;

  private final Provider<MultiBidContext> multiBidContextProvider;

  /**
   * Only keeps references and calls no provider here, so construction is cheap and cannot fail
   * because of a dependency that is missing or broken.
   */
  public AuctionBidActivity_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<VennEndpoint> vennEndpointProvider, Provider<LocalFormat> localFormatProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<LocaleUtil> localeUtilProvider, Provider<MultiBidContext> multiBidContextProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.productsServiceProvider = productsServiceProvider;
    this.vennEndpointProvider = vennEndpointProvider;
    this.localFormatProvider = localFormatProvider;
    this.currencySelectedServiceProvider = currencySelectedServiceProvider;
    this.localeUtilProvider = localeUtilProvider;
    this.multiBidContextProvider = multiBidContextProvider;
  }

  /**
   * Static entry point that returns the interface type. It adds nothing beyond calling the
   * constructor with the same seven providers in the same order.
   */
  public static MembersInjector<AuctionBidActivity> create(Provider<VennConfig> vennConfigProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<VennEndpoint> vennEndpointProvider, Provider<LocalFormat> localFormatProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider,
      Provider<LocaleUtil> localeUtilProvider, Provider<MultiBidContext> multiBidContextProvider) {
    return new AuctionBidActivity_MembersInjector(vennConfigProvider, productsServiceProvider, vennEndpointProvider, localFormatProvider, currencySelectedServiceProvider, localeUtilProvider, multiBidContextProvider);
  }

  @Override
  public void injectMembers(AuctionBidActivity instance) {
    // Each line asks its provider for a value at injection time. Injecting the same activity twice
    // therefore overwrites every field with whatever the providers return on the second call.
    injectVennConfig(instance, vennConfigProvider.get());
    injectProductsService(instance, productsServiceProvider.get());
    injectVennEndpoint(instance, vennEndpointProvider.get());
    injectLocalFormat(instance, localFormatProvider.get());
    injectCurrencySelectedService(instance, currencySelectedServiceProvider.get());
    injectLocaleUtil(instance, localeUtilProvider.get());
    injectMultiBidContext(instance, multiBidContextProvider.get());
  }

  /**
   * Each static setter writes one field with no checks, so it can also be called on its own to put
   * a single value into an activity.
   */
  public static void injectVennConfig(AuctionBidActivity instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectProductsService(AuctionBidActivity instance,
      ProductsService productsService) {
    instance.productsService = productsService;
  }

  public static void injectVennEndpoint(AuctionBidActivity instance, VennEndpoint vennEndpoint) {
    instance.vennEndpoint = vennEndpoint;
  }

  public static void injectLocalFormat(AuctionBidActivity instance, LocalFormat localFormat) {
    instance.localFormat = localFormat;
  }

  public static void injectCurrencySelectedService(AuctionBidActivity instance,
      CurrencySelectedService currencySelectedService) {
    instance.currencySelectedService = currencySelectedService;
  }

  public static void injectLocaleUtil(AuctionBidActivity instance, LocaleUtil localeUtil) {
    instance.localeUtil = localeUtil;
  }

  public static void injectMultiBidContext(AuctionBidActivity instance,
      MultiBidContext multiBidContext) {
    instance.multiBidContext = multiBidContext;
  }
}
