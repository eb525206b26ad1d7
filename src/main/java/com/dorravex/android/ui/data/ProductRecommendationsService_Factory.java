/*
 * Builds a ProductRecommendationsService from an Apollo client, a ProductsService and the app's
 * shared preferences wrapper. The client arrives as a Lazy, so it is fetched only when the service
 * first asks for it, while the other two are fetched immediately. Every get call builds a new
 * service and a new Lazy.
 */
package com.dorravex.android.ui.data;

import com.apollographql.apollo.ApolloClient;
import com.dorravex.android.data.VennSharedPreferences;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory keeps only providers, never a built service.
 */
public final class ProductRecommendationsService_Factory implements Factory<ProductRecommendationsService> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  public ProductRecommendationsService_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.productsServiceProvider = productsServiceProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
  }

  /**
   * Creates a new memoizing wrapper per call, so two services built here each trigger their own
   * client fetch on first use.
   */
  @Override
  public ProductRecommendationsService get() {
    return newInstance(DoubleCheck.lazy(apolloClientProvider), productsServiceProvider.get(), vennSharedPreferencesProvider.get());
  }

  public static ProductRecommendationsService_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    return new ProductRecommendationsService_Factory(apolloClientProvider, productsServiceProvider, vennSharedPreferencesProvider);
  }

  /**
   * Arguments are passed in the constructor's order: client, products service, preferences.
   */
  public static ProductRecommendationsService newInstance(Lazy<ApolloClient> apolloClient,
      ProductsService productsService, VennSharedPreferences vennSharedPreferences) {
    return new ProductRecommendationsService(apolloClient, productsService, vennSharedPreferences);
  }
}
