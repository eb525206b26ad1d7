/*
 * Builds AuctionBidService objects for Dagger by resolving three providers and passing their
 * values to the service constructor in the order endpoint, ShopifySharedPreferences,
 * ProductsService. create wraps the providers, get resolves them on each call, and newInstance is
 * the plain constructor call that both paths share.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.network.VennEndpoint;
import com.dorravex.android.ui.data.ProductsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuctionBidService_Factory implements Factory<AuctionBidService> {
  private final Provider<VennEndpoint> vennEndpointProvider;

  private final Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  private final Provider<ProductsService> productsServiceProvider;

  public AuctionBidService_Factory(Provider<VennEndpoint> vennEndpointProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ProductsService> productsServiceProvider) {
    this.vennEndpointProvider = vennEndpointProvider;
    this.shopifySharedPreferencesProvider = shopifySharedPreferencesProvider;
    this.productsServiceProvider = productsServiceProvider;
  }

  /**
   * Every call resolves all three providers again and builds a new service. Whether the service
   * itself is reused depends on any scope wrapped around this factory, not on this class.
   */
  @Override
  public AuctionBidService get() {
    return newInstance(vennEndpointProvider.get(), shopifySharedPreferencesProvider.get(), productsServiceProvider.get());
  }

  public static AuctionBidService_Factory create(Provider<VennEndpoint> vennEndpointProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ProductsService> productsServiceProvider) {
    return new AuctionBidService_Factory(vennEndpointProvider, shopifySharedPreferencesProvider, productsServiceProvider);
  }

  public static AuctionBidService newInstance(VennEndpoint vennEndpoint,
      ShopifySharedPreferences shopifySharedPreferences, ProductsService productsService) {
    return new AuctionBidService(vennEndpoint, shopifySharedPreferences, productsService);
  }
}
