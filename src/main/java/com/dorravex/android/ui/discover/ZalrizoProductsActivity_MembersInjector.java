/*
 * Completes a ZalrizoProductsActivity by filling its config, preferences, two product services and
 * row context from providers captured when the injector is built. The constructor and create share
 * one parameter order, and injectMembers follows it. It calls get on each provider once per
 * injection and hands the result to a public static setter. Since values are fetched at injection
 * time, each provider's binding, not this class, decides how often a service is created and
 * whether activities share it.
 */
package com.dorravex.android.ui.discover;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.ui.category.ProductCellRowContext;
import com.dorravex.android.ui.data.MostBoughtProductsService;
import com.dorravex.android.ui.data.ProductRecommendationsService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets five fields on a ZalrizoProductsActivity after it is constructed. Each product service and
 * the row context has its own provider, so each can be bound independently.
 */
public final class ZalrizoProductsActivity_MembersInjector implements MembersInjector<ZalrizoProductsActivity> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<ProductRecommendationsService> productRecommendationsServiceProvider;

  private final Provider<MostBoughtProductsService> mostBoughtProductsServiceProvider;

  private final Provider<ProductCellRowContext> productCellRowContextProvider;

  public ZalrizoProductsActivity_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ProductRecommendationsService> productRecommendationsServiceProvider,
      Provider<MostBoughtProductsService> mostBoughtProductsServiceProvider,
      Provider<ProductCellRowContext> productCellRowContextProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.productRecommendationsServiceProvider = productRecommendationsServiceProvider;
    this.mostBoughtProductsServiceProvider = mostBoughtProductsServiceProvider;
    this.productCellRowContextProvider = productCellRowContextProvider;
  }

  /**
   * Returns a new injector on every call. The five providers are not checked for null here, so a
   * missing one surfaces only when injectMembers calls get on it.
   */
  public static MembersInjector<ZalrizoProductsActivity> create(
      Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ProductRecommendationsService> productRecommendationsServiceProvider,
      Provider<MostBoughtProductsService> mostBoughtProductsServiceProvider,
      Provider<ProductCellRowContext> productCellRowContextProvider) {
    return new ZalrizoProductsActivity_MembersInjector(vennConfigProvider, vennSharedPreferencesProvider, productRecommendationsServiceProvider, mostBoughtProductsServiceProvider, productCellRowContextProvider);
  }

  /**
   * Fields are written one at a time in parameter order. If, say, the third provider throws,
   * vennConfig and vennSharedPreferences are already set, while the two services and the row
   * context are not.
   */
  @Override
  public void injectMembers(ZalrizoProductsActivity instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
    injectProductRecommendationsService(instance, productRecommendationsServiceProvider.get());
    injectMostBoughtProductsService(instance, mostBoughtProductsServiceProvider.get());
    injectProductCellRowContext(instance, productCellRowContextProvider.get());
  }

  public static void injectVennConfig(ZalrizoProductsActivity instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectVennSharedPreferences(ZalrizoProductsActivity instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }

  /**
   * Each setter replaces the field outright, so re-injecting an activity swaps in whatever the
   * providers return on that call.
   */
  public static void injectProductRecommendationsService(ZalrizoProductsActivity instance,
      ProductRecommendationsService productRecommendationsService) {
    instance.productRecommendationsService = productRecommendationsService;
  }

  public static void injectMostBoughtProductsService(ZalrizoProductsActivity instance,
      MostBoughtProductsService mostBoughtProductsService) {
    instance.mostBoughtProductsService = mostBoughtProductsService;
  }

  public static void injectProductCellRowContext(ZalrizoProductsActivity instance,
      ProductCellRowContext productCellRowContext) {
    instance.productCellRowContext = productCellRowContext;
  }
}
