/*
 * Supplies a CustomerRegistrationFragment with eight collaborators: configuration, two routers,
 * shared preferences, and the account creation, login, registration and support notification
 * services. One Provider per collaborator is stored at construction, and injectMembers pulls a
 * value from each in declaration order and assigns it through a static helper that writes the
 * fragment's field. The registration service comes from its own provider, apart from the account
 * creation, login and preferences providers, even though CustomerRegistrationService_Factory
 * builds that service from those same three types, so the bindings decide whether the fragment and
 * the service hold the same objects.
 */
package com.dorravex.android.ui.login;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.shopify.ShopifyCreateAccountService;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.account.LoginService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerRegistrationFragment_MembersInjector implements MembersInjector<CustomerRegistrationFragment> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LoginRouter> loginRouterProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<ShopifyCreateAccountService> shopifyCreateAccountServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<CustomerRegistrationService> customerRegistrationServiceProvider;

  private final Provider<SupportNotificationService> supportNotificationServiceProvider;

  /**
   * Takes eight positional parameters of distinct types, so a misordered call fails to compile
   * instead of crossing two dependencies.
   */
  public CustomerRegistrationFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider, Provider<LoginRouter> loginRouterProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ShopifyCreateAccountService> shopifyCreateAccountServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<CustomerRegistrationService> customerRegistrationServiceProvider,
      Provider<SupportNotificationService> supportNotificationServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
    this.loginRouterProvider = loginRouterProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.shopifyCreateAccountServiceProvider = shopifyCreateAccountServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.customerRegistrationServiceProvider = customerRegistrationServiceProvider;
    this.supportNotificationServiceProvider = supportNotificationServiceProvider;
  }

  /**
   * Passes the same eight providers, in the same order, to the constructor and neither checks nor
   * caches anything.
   */
  public static MembersInjector<CustomerRegistrationFragment> create(
      Provider<VennConfig> vennConfigProvider, Provider<Router> routerProvider,
      Provider<LoginRouter> loginRouterProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ShopifyCreateAccountService> shopifyCreateAccountServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<CustomerRegistrationService> customerRegistrationServiceProvider,
      Provider<SupportNotificationService> supportNotificationServiceProvider) {
    return new CustomerRegistrationFragment_MembersInjector(vennConfigProvider, routerProvider, loginRouterProvider, vennSharedPreferencesProvider, shopifyCreateAccountServiceProvider, loginServiceProvider, customerRegistrationServiceProvider, supportNotificationServiceProvider);
  }

  /**
   * Every call asks all eight providers again. If one throws, say the login service provider, then
   * the config, both routers, the preferences and the account service are already assigned, while
   * the registration and support notification services keep their earlier values.
   */
  @Override
  public void injectMembers(CustomerRegistrationFragment instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectLoginRouter(instance, loginRouterProvider.get());
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
    injectShopifyCreateAccountService(instance, shopifyCreateAccountServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectCustomerRegistrationService(instance, customerRegistrationServiceProvider.get());
    injectSupportNotificationService(instance, supportNotificationServiceProvider.get());
  }

  public static void injectVennConfig(CustomerRegistrationFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectRouter(CustomerRegistrationFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectLoginRouter(CustomerRegistrationFragment instance,
      LoginRouter loginRouter) {
    instance.loginRouter = loginRouter;
  }

  /**
   * These helpers are plain field writes with no null check, so passing null for any collaborator
   * leaves that fragment field null.
   */
  public static void injectVennSharedPreferences(CustomerRegistrationFragment instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }

  public static void injectShopifyCreateAccountService(CustomerRegistrationFragment instance,
      ShopifyCreateAccountService shopifyCreateAccountService) {
    instance.shopifyCreateAccountService = shopifyCreateAccountService;
  }

  public static void injectLoginService(CustomerRegistrationFragment instance,
      LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectCustomerRegistrationService(CustomerRegistrationFragment instance,
      CustomerRegistrationService customerRegistrationService) {
    instance.customerRegistrationService = customerRegistrationService;
  }

  /**
   * Comes last in the order injectMembers uses, so the support notification service is the final
   * field to be set.
   */
  public static void injectSupportNotificationService(CustomerRegistrationFragment instance,
      SupportNotificationService supportNotificationService) {
    instance.supportNotificationService = supportNotificationService;
  }
}
