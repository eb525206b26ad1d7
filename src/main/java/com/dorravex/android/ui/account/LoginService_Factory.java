/*
 * Builds LoginService objects for Dagger from ShopifySharedPreferences, ShopifyLoginService and
 * ShopifyCustomerService. The three providers are stored at construction and resolved on each get.
 * Their values are passed in that fixed order to newInstance, which calls the LoginService
 * constructor.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.shopify.ShopifyCustomerService;
import com.dorravex.android.shopify.ShopifyLoginService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginService_Factory implements Factory<LoginService> {
  private final Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  private final Provider<ShopifyLoginService> shopifyLoginServiceProvider;

  private final Provider<ShopifyCustomerService> shopifyCustomerServiceProvider;

  public LoginService_Factory(Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ShopifyLoginService> shopifyLoginServiceProvider,
      Provider<ShopifyCustomerService> shopifyCustomerServiceProvider) {
    this.shopifySharedPreferencesProvider = shopifySharedPreferencesProvider;
    this.shopifyLoginServiceProvider = shopifyLoginServiceProvider;
    this.shopifyCustomerServiceProvider = shopifyCustomerServiceProvider;
  }

  /**
   * No instance is kept, so two calls give two services. Each gets whatever objects the providers
   * return, and those objects may be shared if their bindings are scoped.
   */
  @Override
  public LoginService get() {
    return newInstance(shopifySharedPreferencesProvider.get(), shopifyLoginServiceProvider.get(), shopifyCustomerServiceProvider.get());
  }

  public static LoginService_Factory create(
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ShopifyLoginService> shopifyLoginServiceProvider,
      Provider<ShopifyCustomerService> shopifyCustomerServiceProvider) {
    return new LoginService_Factory(shopifySharedPreferencesProvider, shopifyLoginServiceProvider, shopifyCustomerServiceProvider);
  }

  /**
   * Lets code build the service directly from values it already holds, without going through the
   * providers.
   */
  public static LoginService newInstance(ShopifySharedPreferences shopifySharedPreferences,
      ShopifyLoginService shopifyLoginService, ShopifyCustomerService shopifyCustomerService) {
    return new LoginService(shopifySharedPreferences, shopifyLoginService, shopifyCustomerService);
  }
}
