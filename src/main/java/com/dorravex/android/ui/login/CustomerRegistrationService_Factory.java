/*
 * Builds CustomerRegistrationService objects for Dagger under its Factory contract. The factory
 * keeps four Providers, and each get call fetches an endpoint, an account creation service, a
 * login service and a preferences value and hands them to newInstance, which calls the service's
 * constructor. Because newInstance uses new, each get returns a distinct service even when the
 * providers return shared collaborators.
 */
package com.dorravex.android.ui.login;

import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.network.VennEndpoint;
import com.dorravex.android.shopify.ShopifyCreateAccountService;
import com.dorravex.android.ui.account.LoginService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerRegistrationService_Factory implements Factory<CustomerRegistrationService> {
  private final Provider<VennEndpoint> vennEndpointProvider;

  private final Provider<ShopifyCreateAccountService> shopifyCreateAccountServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  public CustomerRegistrationService_Factory(Provider<VennEndpoint> vennEndpointProvider,
      Provider<ShopifyCreateAccountService> shopifyCreateAccountServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    this.vennEndpointProvider = vennEndpointProvider;
    this.shopifyCreateAccountServiceProvider = shopifyCreateAccountServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
  }

  /**
   * Java evaluates the four provider calls left to right, and if any of them throws, no service is
   * built.
   */
  @Override
  public CustomerRegistrationService get() {
    return newInstance(vennEndpointProvider.get(), shopifyCreateAccountServiceProvider.get(), loginServiceProvider.get(), vennSharedPreferencesProvider.get());
  }

  public static CustomerRegistrationService_Factory create(
      Provider<VennEndpoint> vennEndpointProvider,
      Provider<ShopifyCreateAccountService> shopifyCreateAccountServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    return new CustomerRegistrationService_Factory(vennEndpointProvider, shopifyCreateAccountServiceProvider, loginServiceProvider, vennSharedPreferencesProvider);
  }

  /**
   * Lets a caller construct the service from values it already holds, skipping the providers, with
   * the argument order matching the service constructor.
   */
  public static CustomerRegistrationService newInstance(VennEndpoint vennEndpoint,
      ShopifyCreateAccountService shopifyCreateAccountService, LoginService loginService,
      VennSharedPreferences vennSharedPreferences) {
    return new CustomerRegistrationService(vennEndpoint, shopifyCreateAccountService, loginService, vennSharedPreferences);
  }
}
