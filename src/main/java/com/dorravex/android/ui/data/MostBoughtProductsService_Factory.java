/*
 * Builds a MostBoughtProductsService from an Apollo client and a ProductsService. The client is
 * handed over as a Lazy rather than a value, so it is not obtained when the service is built; the
 * ProductsService is fetched at once.
 */
package com.dorravex.android.ui.data;

import com.apollographql.apollo.ApolloClient;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MostBoughtProductsService_Factory implements Factory<MostBoughtProductsService> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ProductsService> productsServiceProvider;

  public MostBoughtProductsService_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ProductsService> productsServiceProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.productsServiceProvider = productsServiceProvider;
  }

  /**
   * DoubleCheck.lazy wraps the provider so its get runs at most once, on the first Lazy.get call;
   * each service built here gets its own Lazy wrapper.
   */
  @Override
  public MostBoughtProductsService get() {
    return newInstance(DoubleCheck.lazy(apolloClientProvider), productsServiceProvider.get());
  }

  public static MostBoughtProductsService_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<ProductsService> productsServiceProvider) {
    return new MostBoughtProductsService_Factory(apolloClientProvider, productsServiceProvider);
  }

  /**
   * Takes a Lazy so callers may pass one they already share between services.
   */
  public static MostBoughtProductsService newInstance(Lazy<ApolloClient> apolloClient,
      ProductsService productsService) {
    return new MostBoughtProductsService(apolloClient, productsService);
  }
}
