/*
 * Supplies a ShopifyAddressService that needs the Shopify preferences, a ShopifyGraphClientFactory
 * and the Venn preferences. The providers are held unchanged; get() resolves them in that order on
 * every call and passes the results to newInstance, which also serves callers that already hold
 * the objects.
 */
package com.dorravex.android.shopify;

import com.dorravex.android.application.ShopifyGraphClientFactory;
import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.data.VennSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopifyAddressService_Factory implements Factory<ShopifyAddressService> {
  private final Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  private final Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  /**
   * Stores the three providers without calling them, so the dependencies are resolved lazily when
   * get() runs.
   */
  public ShopifyAddressService_Factory(
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    this.shopifySharedPreferencesProvider = shopifySharedPreferencesProvider;
    this.shopifyGraphClientFactoryProvider = shopifyGraphClientFactoryProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
  }

  @Override
  public ShopifyAddressService get() {
    // Each call yields a new ShopifyAddressService because newInstance always uses new; any
    // sharing of the three inputs depends on how their providers are bound.
    return newInstance(shopifySharedPreferencesProvider.get(), shopifyGraphClientFactoryProvider.get(), vennSharedPreferencesProvider.get());
  }

  public static ShopifyAddressService_Factory create(
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ShopifyGraphClientFactory> shopifyGraphClientFactoryProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    return new ShopifyAddressService_Factory(shopifySharedPreferencesProvider, shopifyGraphClientFactoryProvider, vennSharedPreferencesProvider);
  }

  /**
   * The order here is Shopify preferences, then graph client factory, then Venn preferences. The
   * account service factory puts the graph client factory first, so check each signature when
   * wiring by hand.
   */
  public static ShopifyAddressService newInstance(
      ShopifySharedPreferences shopifySharedPreferences,
      ShopifyGraphClientFactory shopifyGraphClientFactory,
      VennSharedPreferences vennSharedPreferences) {
    return new ShopifyAddressService(shopifySharedPreferences, shopifyGraphClientFactory, vennSharedPreferences);
  }
}
