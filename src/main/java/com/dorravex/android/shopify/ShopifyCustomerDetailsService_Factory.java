/*
 * Supplies a ShopifyCustomerDetailsService from the Shopify preferences, a
 * ShopifyGraphClientFactory and the Venn preferences. These are the same three inputs, in the same
 * order, that the address service factory takes. get() resolves the providers lazily and forwards
 * them to newInstance.
 */
package com.dorravex.android.shopify;

import com.dorravex.android.application.ShopifyGraphClientFactory;
import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.data.VennSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopifyCustomerDetailsService_Factory implements Factory<ShopifyCustomerDetailsService> {
  private final Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  private final Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  /**
   * Keeps the providers only; nothing is resolved until get() runs, so creating the factory builds
   * none of its dependencies.
   */
  public ShopifyCustomerDetailsService_Factory(
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    this.shopifySharedPreferencesProvider = shopifySharedPreferencesProvider;
    this.shopifyGraphClientFactoryProvider = shopifyGraphClientFactoryProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
  }

  @Override
  public ShopifyCustomerDetailsService get() {
    // Resolves all three providers in field order on each call and returns a new service instance
    // every time.
    return newInstance(shopifySharedPreferencesProvider.get(), shopifyGraphClientFactoryProvider.get(), vennSharedPreferencesProvider.get());
  }

  public static ShopifyCustomerDetailsService_Factory create(
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    return new ShopifyCustomerDetailsService_Factory(shopifySharedPreferencesProvider, shopifyGraphClientFactoryProvider, vennSharedPreferencesProvider);
  }

  /**
   * Static entry point that skips provider lookup; the arguments go straight to the service
   * constructor in the same order.
   */
  public static ShopifyCustomerDetailsService newInstance(
      ShopifySharedPreferences shopifySharedPreferences,
      ShopifyGraphClientFactory shopifyGraphClientFactory,
      VennSharedPreferences vennSharedPreferences) {
    return new ShopifyCustomerDetailsService(shopifySharedPreferences, shopifyGraphClientFactory, vennSharedPreferences);
  }
}
