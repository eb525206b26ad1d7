/*
 * Supplies a ShopifyLoginService built from a single ShopifyGraphClientFactory. The factory is
 * resolved from its provider only when get() is called and then handed to newInstance.
 */
package com.dorravex.android.shopify;

import com.dorravex.android.application.ShopifyGraphClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopifyLoginService_Factory implements Factory<ShopifyLoginService> {
  private final Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider;

  public ShopifyLoginService_Factory(
      Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider) {
    this.shopifyGraphClientFactoryProvider = shopifyGraphClientFactoryProvider;
  }

  @Override
  public ShopifyLoginService get() {
    // A new login service is created per call, and the factory keeps no reference to earlier
    // results.
    return newInstance(shopifyGraphClientFactoryProvider.get());
  }

  public static ShopifyLoginService_Factory create(
      Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider) {
    return new ShopifyLoginService_Factory(shopifyGraphClientFactoryProvider);
  }

  public static ShopifyLoginService newInstance(
      ShopifyGraphClientFactory shopifyGraphClientFactory) {
    // Direct path for callers that already hold a graph client factory.
    return new ShopifyLoginService(shopifyGraphClientFactory);
  }
}
