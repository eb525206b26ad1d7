/*
 * Builds CachedDataClearer objects from five providers: the MainApplication, the info-config file
 * cache, the Venn and Shopify shared-preference stores and the Shopify address service. The
 * providers are kept unchanged from construction, so the factory holds no other state. get()
 * resolves every dependency at once, with none deferred through Lazy. It passes them to
 * newInstance, which invokes the constructor with the same parameter order.
 */
package com.dorravex.android.application;

import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.shopify.ShopifyAddressService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachedDataClearer_Factory implements Factory<CachedDataClearer> {
  private final Provider<MainApplication> mainApplicationProvider;

  private final Provider<InfoConfigFileCache> infoConfigFileCacheProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  private final Provider<ShopifyAddressService> shopifyAddressServiceProvider;

  public CachedDataClearer_Factory(Provider<MainApplication> mainApplicationProvider,
      Provider<InfoConfigFileCache> infoConfigFileCacheProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ShopifyAddressService> shopifyAddressServiceProvider) {
    this.mainApplicationProvider = mainApplicationProvider;
    this.infoConfigFileCacheProvider = infoConfigFileCacheProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.shopifySharedPreferencesProvider = shopifySharedPreferencesProvider;
    this.shopifyAddressServiceProvider = shopifyAddressServiceProvider;
  }

  @Override
  public CachedDataClearer get() {
    // All five providers are called on each get(), in constructor order, so a failure in any of
    // them stops construction. A new CachedDataClearer results each time.
    return newInstance(mainApplicationProvider.get(), infoConfigFileCacheProvider.get(), vennSharedPreferencesProvider.get(), shopifySharedPreferencesProvider.get(), shopifyAddressServiceProvider.get());
  }

  public static CachedDataClearer_Factory create(
      Provider<MainApplication> mainApplicationProvider,
      Provider<InfoConfigFileCache> infoConfigFileCacheProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ShopifyAddressService> shopifyAddressServiceProvider) {
    // create is the static way to wire this factory and adds nothing beyond calling the
    // constructor.
    return new CachedDataClearer_Factory(mainApplicationProvider, infoConfigFileCacheProvider, vennSharedPreferencesProvider, shopifySharedPreferencesProvider, shopifyAddressServiceProvider);
  }

  public static CachedDataClearer newInstance(MainApplication mainApplication,
      InfoConfigFileCache infoConfigFileCache, VennSharedPreferences vennSharedPreferences,
      ShopifySharedPreferences shopifySharedPreferences,
      ShopifyAddressService shopifyAddressService) {
    return new CachedDataClearer(mainApplication, infoConfigFileCache, vennSharedPreferences, shopifySharedPreferences, shopifyAddressService);
  }
}
