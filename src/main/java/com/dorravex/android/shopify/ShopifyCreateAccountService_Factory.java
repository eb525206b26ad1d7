/*
 * Supplies a ShopifyCreateAccountService wired to a ShopifyGraphClientFactory, a VennEndpoint and
 * the Shopify preferences. get() resolves the three providers at call time and hands them to
 * newInstance. create simply calls the constructor, so both paths yield the same kind of factory.
 */
package com.dorravex.android.shopify;

import com.dorravex.android.application.ShopifyGraphClientFactory;
import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.network.VennEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopifyCreateAccountService_Factory implements Factory<ShopifyCreateAccountService> {
  private final Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider;

  private final Provider<VennEndpoint> vennEndpointProvider;

  private final Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  /**
   * The provider order is graph client factory, endpoint, preferences, and get() and newInstance
   * follow the same order.
   */
  public ShopifyCreateAccountService_Factory(
      Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider,
      Provider<VennEndpoint> vennEndpointProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider) {
    this.shopifyGraphClientFactoryProvider = shopifyGraphClientFactoryProvider;
    this.vennEndpointProvider = vennEndpointProvider;
    this.shopifySharedPreferencesProvider = shopifySharedPreferencesProvider;
  }

  @Override
  public ShopifyCreateAccountService get() {
    // There is no caching: every call builds a new service from whatever the providers return at
    // that moment.
    return newInstance(shopifyGraphClientFactoryProvider.get(), vennEndpointProvider.get(), shopifySharedPreferencesProvider.get());
  }

  public static ShopifyCreateAccountService_Factory create(
      Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider,
      Provider<VennEndpoint> vennEndpointProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider) {
    return new ShopifyCreateAccountService_Factory(shopifyGraphClientFactoryProvider, vennEndpointProvider, shopifySharedPreferencesProvider);
  }

  /**
   * Builds the service directly from resolved objects and bypasses the providers, for a caller
   * that already holds all three.
   */
  public static ShopifyCreateAccountService newInstance(
      ShopifyGraphClientFactory shopifyGraphClientFactory, VennEndpoint vennEndpoint,
      ShopifySharedPreferences shopifySharedPreferences) {
    return new ShopifyCreateAccountService(shopifyGraphClientFactory, vennEndpoint, shopifySharedPreferences);
  }
}
