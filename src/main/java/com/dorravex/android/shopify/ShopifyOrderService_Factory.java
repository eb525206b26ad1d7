/*
 * Supplies a ShopifyOrderService from a VennEndpoint, the Shopify preferences and a
 * ShopifyGraphClientFactory. Unlike in the account factory, the endpoint comes first here. get()
 * resolves the providers in this order on each call and passes them to newInstance, the same path
 * callers with ready objects use.
 */
package com.dorravex.android.shopify;

import com.dorravex.android.application.ShopifyGraphClientFactory;
import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.network.VennEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopifyOrderService_Factory implements Factory<ShopifyOrderService> {
  private final Provider<VennEndpoint> vennEndpointProvider;

  private final Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  private final Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider;

  /**
   * Only stores the providers; no dependency is built until get() runs.
   */
  public ShopifyOrderService_Factory(Provider<VennEndpoint> vennEndpointProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider) {
    this.vennEndpointProvider = vennEndpointProvider;
    this.shopifySharedPreferencesProvider = shopifySharedPreferencesProvider;
    this.shopifyGraphClientFactoryProvider = shopifyGraphClientFactoryProvider;
  }

  @Override
  public ShopifyOrderService get() {
    // Each call yields a new order service; reuse of the endpoint or client factory depends on how
    // their providers are bound.
    return newInstance(vennEndpointProvider.get(), shopifySharedPreferencesProvider.get(), shopifyGraphClientFactoryProvider.get());
  }

  public static ShopifyOrderService_Factory create(
      Provider<VennEndpoint> vennEndpointProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider) {
    return new ShopifyOrderService_Factory(vennEndpointProvider, shopifySharedPreferencesProvider, shopifyGraphClientFactoryProvider);
  }

  /**
   * Parameters must follow the order endpoint, preferences, graph client factory.
   */
  public static ShopifyOrderService newInstance(VennEndpoint vennEndpoint,
      ShopifySharedPreferences shopifySharedPreferences,
      ShopifyGraphClientFactory shopifyGraphClientFactory) {
    return new ShopifyOrderService(vennEndpoint, shopifySharedPreferences, shopifyGraphClientFactory);
  }
}
