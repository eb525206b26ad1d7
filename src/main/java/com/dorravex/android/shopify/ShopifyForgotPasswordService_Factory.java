/*
 * Supplies a ShopifyForgotPasswordService whose only dependency is a ShopifyGraphClientFactory.
 * The provider stays unresolved until get(), which reads it and passes the result to newInstance.
 */
package com.dorravex.android.shopify;

import com.dorravex.android.application.ShopifyGraphClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopifyForgotPasswordService_Factory implements Factory<ShopifyForgotPasswordService> {
  private final Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider;

  public ShopifyForgotPasswordService_Factory(
      Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider) {
    this.shopifyGraphClientFactoryProvider = shopifyGraphClientFactoryProvider;
  }

  @Override
  public ShopifyForgotPasswordService get() {
    // Builds a new service on each call and keeps no instance in this factory, so any sharing
    // comes from how the graph client factory provider is bound.
    return newInstance(shopifyGraphClientFactoryProvider.get());
  }

  public static ShopifyForgotPasswordService_Factory create(
      Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider) {
    return new ShopifyForgotPasswordService_Factory(shopifyGraphClientFactoryProvider);
  }

  public static ShopifyForgotPasswordService newInstance(
      ShopifyGraphClientFactory shopifyGraphClientFactory) {
    return new ShopifyForgotPasswordService(shopifyGraphClientFactory);
  }
}
