/*
 * Supplies six dependencies to an AccountDetailsFragment: config, router, Venn preferences, the
 * forgot-password service, the customer service and the support notification service. Providers
 * are captured once at construction, either directly or through create. Every injectMembers call
 * then reads each provider a single time and assigns the result through a static setter named
 * after the field. The setters are public, so a single field can also be replaced alone with any
 * value, including null.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.shopify.ShopifyForgotPasswordService;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.login.CustomerService;
import com.dorravex.android.ui.login.SupportNotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountDetailsFragment_MembersInjector implements MembersInjector<AccountDetailsFragment> {
  /**
   * Providers are held rather than their values, so nothing is resolved until injectMembers runs,
   * and each run draws its values afresh.
   */
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<ShopifyForgotPasswordService> shopifyForgotPasswordServiceProvider;

  private final Provider<CustomerService> customerServiceProvider;

  private final Provider<SupportNotificationService> supportNotificationServiceProvider;

  /**
   * Each parameter has a distinct Provider type argument, so passing them in the wrong order fails
   * to compile rather than wiring the wrong object.
   */
  public AccountDetailsFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ShopifyForgotPasswordService> shopifyForgotPasswordServiceProvider,
      Provider<CustomerService> customerServiceProvider,
      Provider<SupportNotificationService> supportNotificationServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.shopifyForgotPasswordServiceProvider = shopifyForgotPasswordServiceProvider;
    this.customerServiceProvider = customerServiceProvider;
    this.supportNotificationServiceProvider = supportNotificationServiceProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and never on this
   * concrete class.
   */
  public static MembersInjector<AccountDetailsFragment> create(
      Provider<VennConfig> vennConfigProvider, Provider<Router> routerProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ShopifyForgotPasswordService> shopifyForgotPasswordServiceProvider,
      Provider<CustomerService> customerServiceProvider,
      Provider<SupportNotificationService> supportNotificationServiceProvider) {
    return new AccountDetailsFragment_MembersInjector(vennConfigProvider, routerProvider, vennSharedPreferencesProvider, shopifyForgotPasswordServiceProvider, customerServiceProvider, supportNotificationServiceProvider);
  }

  @Override
  public void injectMembers(AccountDetailsFragment instance) {
    // Values are resolved and assigned one at a time in this order. The whole sequence must run
    // before the fragment touches any of these fields, or it will see whatever they held before.
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
    // The forgot-password service is pulled here even if the fragment never uses it, because
    // injection is unconditional.
    injectShopifyForgotPasswordService(instance, shopifyForgotPasswordServiceProvider.get());
    injectCustomerService(instance, customerServiceProvider.get());
    injectSupportNotificationService(instance, supportNotificationServiceProvider.get());
  }

  public static void injectVennConfig(AccountDetailsFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectRouter(AccountDetailsFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectVennSharedPreferences(AccountDetailsFragment instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }

  /**
   * Direct assignment with no check. Passing null clears the service the fragment relies on.
   */
  public static void injectShopifyForgotPasswordService(AccountDetailsFragment instance,
      ShopifyForgotPasswordService shopifyForgotPasswordService) {
    instance.shopifyForgotPasswordService = shopifyForgotPasswordService;
  }

  public static void injectCustomerService(AccountDetailsFragment instance,
      CustomerService customerService) {
    instance.customerService = customerService;
  }

  public static void injectSupportNotificationService(AccountDetailsFragment instance,
      SupportNotificationService supportNotificationService) {
    instance.supportNotificationService = supportNotificationService;
  }
}
