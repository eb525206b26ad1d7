/*
 * Supplies a VennNetworkInterceptor built from three preference stores: locale, Shopify and Venn.
 * The constructor only keeps the providers; get() resolves all three at call time and forwards
 * them through newInstance. Callers that already hold the preference objects can use that same
 * static method directly.
 */
package com.dorravex.android.network;

import com.dorravex.android.data.LocaleSharedPreferences;
import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.data.VennSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VennNetworkInterceptor_Factory implements Factory<VennNetworkInterceptor> {
  private final Provider<LocaleSharedPreferences> localeSharedPreferencesProvider;

  private final Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  /**
   * Only stores the providers and calls none of them, so building this factory constructs none of
   * the preference objects.
   */
  public VennNetworkInterceptor_Factory(
      Provider<LocaleSharedPreferences> localeSharedPreferencesProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    this.localeSharedPreferencesProvider = localeSharedPreferencesProvider;
    this.shopifySharedPreferencesProvider = shopifySharedPreferencesProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
  }

  @Override
  public VennNetworkInterceptor get() {
    // Each call queries every provider anew and builds a new interceptor; this class holds no
    // interceptor between calls.
    return newInstance(localeSharedPreferencesProvider.get(), shopifySharedPreferencesProvider.get(), vennSharedPreferencesProvider.get());
  }

  public static VennNetworkInterceptor_Factory create(
      Provider<LocaleSharedPreferences> localeSharedPreferencesProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    return new VennNetworkInterceptor_Factory(localeSharedPreferencesProvider, shopifySharedPreferencesProvider, vennSharedPreferencesProvider);
  }

  /**
   * Direct construction path with no provider lookup, for callers that already hold all three
   * preference objects; the argument order matches get().
   */
  public static VennNetworkInterceptor newInstance(LocaleSharedPreferences localeSharedPreferences,
      ShopifySharedPreferences shopifySharedPreferences,
      VennSharedPreferences vennSharedPreferences) {
    return new VennNetworkInterceptor(localeSharedPreferences, shopifySharedPreferences, vennSharedPreferences);
  }
}
