/*
 * Completes a SearchActivity with a VennConfig, a ProductsService, a BasketActions instance stored
 * as analytics, and a TagDefaults stored as productCellRowContext. The injector holds one provider
 * per field, supplied in that order to create or the constructor. injectMembers reads them in the
 * same order, passing each value to a static setter that writes the activity's field. The setters
 * are public and static, so a caller holding ready values can inject single fields without
 * building the injector.
 */
package com.dorravex.android.ui.discover;

import app.basket.actions.BasketActions;
import app.tag.TagDefaults;
import app.venn.core.VennConfig;
import products.ProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<ProductsService> productsServiceProvider;

  /**
   * Typed BasketActions; its value ends up in the activity's analytics field through
   * injectAnalytics.
   */
  private final Provider<BasketActions> analyticsProvider;

  private final Provider<TagDefaults> productCellRowContextProvider;

  public SearchActivity_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<ProductsService> productsServiceProvider, Provider<BasketActions> analyticsProvider,
      Provider<TagDefaults> productCellRowContextProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.productsServiceProvider = productsServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.productCellRowContextProvider = productCellRowContextProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<VennConfig> vennConfigProvider,
      Provider<ProductsService> productsServiceProvider, Provider<BasketActions> analyticsProvider,
      Provider<TagDefaults> productCellRowContextProvider) {
    return new SearchActivity_MembersInjector(vennConfigProvider, productsServiceProvider, analyticsProvider, productCellRowContextProvider);
  }

  /**
   * Each get happens once per injection, so two SearchActivity instances share a ProductsService
   * only if its binding returns one object.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectProductsService(instance, productsServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectProductCellRowContext(instance, productCellRowContextProvider.get());
  }

  public static void injectVennConfig(SearchActivity instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectProductsService(SearchActivity instance,
      ProductsService productsService) {
    instance.productsService = productsService;
  }

  public static void injectAnalytics(SearchActivity instance, BasketActions analytics) {
    instance.analytics = analytics;
  }

  public static void injectProductCellRowContext(SearchActivity instance,
      TagDefaults productCellRowContext) {
    instance.productCellRowContext = productCellRowContext;
  }
}
