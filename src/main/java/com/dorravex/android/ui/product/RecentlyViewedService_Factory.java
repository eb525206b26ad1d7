/*
 * Builds a RecentlyViewedService from a VennSharedPreferences and a ProductsService. Each call to
 * get fetches both from their providers and passes them to newInstance, which calls the
 * constructor. No instance is stored, so every get returns a new service unless a caller or scope
 * keeps one.
 */
package com.dorravex.android.ui.product;

import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.ui.data.ProductsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlyViewedService_Factory implements Factory<RecentlyViewedService> {
  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<ProductsService> productsServiceProvider;

  public RecentlyViewedService_Factory(
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ProductsService> productsServiceProvider) {
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.productsServiceProvider = productsServiceProvider;
  }

  @Override
  public RecentlyViewedService get() {
    // The preferences are fetched before the products service, in the same order as the
    // constructor parameters.
    return newInstance(vennSharedPreferencesProvider.get(), productsServiceProvider.get());
  }

  public static RecentlyViewedService_Factory create(
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ProductsService> productsServiceProvider) {
    return new RecentlyViewedService_Factory(vennSharedPreferencesProvider, productsServiceProvider);
  }

  /**
   * Lets callers build the service from objects they already hold, without Providers.
   */
  public static RecentlyViewedService newInstance(VennSharedPreferences vennSharedPreferences,
      ProductsService productsService) {
    return new RecentlyViewedService(vennSharedPreferences, productsService);
  }
}
