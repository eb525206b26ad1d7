/*
 * Supplies a ShopifyCustomerService that needs only the Shopify preferences and a
 * ShopifyGraphClientFactory. get() reads both providers when called and passes them to
 * newInstance, which callers holding the objects can also invoke directly.
 */
package com.dorravex.android.shopify;

import com.dorravex.android.application.ShopifyGraphClientFactory;
import com.dorravex.android.data.ShopifySharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopifyCustomerService_Factory implements Factory<ShopifyCustomerService> {
  private final Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  private final Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider;

  /**
   * Holds the two providers unresolved until get() is called.
   */
  public ShopifyCustomerService_Factory(
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider) {
    this.shopifySharedPreferencesProvider = shopifySharedPreferencesProvider;
    this.shopifyGraphClientFactoryProvider = shopifyGraphClientFactoryProvider;
  }

  @Override
  public ShopifyCustomerService get() {
    // Every call returns a new service, built from whatever preference and client factory objects
    // the providers return at that moment.
    return newInstance(shopifySharedPreferencesProvider.get(), shopifyGraphClientFactoryProvider.get());
  }

  public static ShopifyCustomerService_Factory create(
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider) {
    return new ShopifyCustomerService_Factory(shopifySharedPreferencesProvider, shopifyGraphClientFactoryProvider);
  }

  /**
   * The argument order is preferences, then graph client factory, matching the field order.
   */
  public static ShopifyCustomerService newInstance(
      ShopifySharedPreferences shopifySharedPreferences,
      ShopifyGraphClientFactory shopifyGraphClientFactory) {
    return new ShopifyCustomerService(shopifySharedPreferences, shopifyGraphClientFactory);
  }
}
