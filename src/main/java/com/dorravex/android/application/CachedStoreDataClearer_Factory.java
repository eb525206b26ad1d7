/*
 * Assembles CachedStoreDataClearer objects from the info-config file cache, the categories and
 * products services, the Shopify address service and the basket repository. Unlike
 * CachedDataClearer_Factory, it needs no MainApplication or shared-preference stores. Each
 * provider is stored at construction and read only in get(), which resolves all five at once and
 * hands them to newInstance. newInstance can be called directly when the dependencies are already
 * at hand.
 */
package com.dorravex.android.application;

import com.dorravex.android.shopify.ShopifyAddressService;
import com.dorravex.android.ui.basket.BasketRepository;
import com.dorravex.android.ui.data.CategoriesService;
import com.dorravex.android.ui.data.ProductsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachedStoreDataClearer_Factory implements Factory<CachedStoreDataClearer> {
  private final Provider<InfoConfigFileCache> infoConfigFileCacheProvider;

  private final Provider<CategoriesService> categoriesServiceProvider;

  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<ShopifyAddressService> shopifyAddressServiceProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  public CachedStoreDataClearer_Factory(Provider<InfoConfigFileCache> infoConfigFileCacheProvider,
      Provider<CategoriesService> categoriesServiceProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<ShopifyAddressService> shopifyAddressServiceProvider,
      Provider<BasketRepository> basketRepositoryProvider) {
    this.infoConfigFileCacheProvider = infoConfigFileCacheProvider;
    this.categoriesServiceProvider = categoriesServiceProvider;
    this.productsServiceProvider = productsServiceProvider;
    this.shopifyAddressServiceProvider = shopifyAddressServiceProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
  }

  @Override
  public CachedStoreDataClearer get() {
    // Every call fetches all five dependencies afresh from their providers and constructs a new
    // CachedStoreDataClearer. Whether those dependencies are shared objects is decided by the
    // providers, not here.
    return newInstance(infoConfigFileCacheProvider.get(), categoriesServiceProvider.get(), productsServiceProvider.get(), shopifyAddressServiceProvider.get(), basketRepositoryProvider.get());
  }

  public static CachedStoreDataClearer_Factory create(
      Provider<InfoConfigFileCache> infoConfigFileCacheProvider,
      Provider<CategoriesService> categoriesServiceProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<ShopifyAddressService> shopifyAddressServiceProvider,
      Provider<BasketRepository> basketRepositoryProvider) {
    return new CachedStoreDataClearer_Factory(infoConfigFileCacheProvider, categoriesServiceProvider, productsServiceProvider, shopifyAddressServiceProvider, basketRepositoryProvider);
  }

  public static CachedStoreDataClearer newInstance(InfoConfigFileCache infoConfigFileCache,
      CategoriesService categoriesService, ProductsService productsService,
      ShopifyAddressService shopifyAddressService, BasketRepository basketRepository) {
    // A plain constructor call with no checks, so null arguments pass straight through to
    // CachedStoreDataClearer.
    return new CachedStoreDataClearer(infoConfigFileCache, categoriesService, productsService, shopifyAddressService, basketRepository);
  }
}
