/*
 * Fills a BusinessRegistrationFragment with configuration, the general router, the login router
 * and the customer registration service. Providers passed to the constructor or to create are kept
 * unchanged, and injectMembers reads one value from each and assigns it with a static helper that
 * writes the fragment's field. The fragment therefore relies on this having run before it reads
 * any of the four.
 */
package com.dorravex.android.ui.login;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessRegistrationFragment_MembersInjector implements MembersInjector<BusinessRegistrationFragment> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LoginRouter> loginRouterProvider;

  private final Provider<CustomerRegistrationService> customerRegistrationServiceProvider;

  public BusinessRegistrationFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider, Provider<LoginRouter> loginRouterProvider,
      Provider<CustomerRegistrationService> customerRegistrationServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
    this.loginRouterProvider = loginRouterProvider;
    this.customerRegistrationServiceProvider = customerRegistrationServiceProvider;
  }

  public static MembersInjector<BusinessRegistrationFragment> create(
      Provider<VennConfig> vennConfigProvider, Provider<Router> routerProvider,
      Provider<LoginRouter> loginRouterProvider,
      Provider<CustomerRegistrationService> customerRegistrationServiceProvider) {
    return new BusinessRegistrationFragment_MembersInjector(vennConfigProvider, routerProvider, loginRouterProvider, customerRegistrationServiceProvider);
  }

  /**
   * Assigns in the order config, router, login router, registration service, and a provider
   * failure partway leaves every field after it unchanged. Each call queries every provider again
   * instead of reusing earlier values.
   */
  @Override
  public void injectMembers(BusinessRegistrationFragment instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectLoginRouter(instance, loginRouterProvider.get());
    injectCustomerRegistrationService(instance, customerRegistrationServiceProvider.get());
  }

  public static void injectVennConfig(BusinessRegistrationFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectRouter(BusinessRegistrationFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectLoginRouter(BusinessRegistrationFragment instance,
      LoginRouter loginRouter) {
    instance.loginRouter = loginRouter;
  }

  /**
   * Writes only the registration service, so a caller can swap it on an existing fragment without
   * touching the other three fields.
   */
  public static void injectCustomerRegistrationService(BusinessRegistrationFragment instance,
      CustomerRegistrationService customerRegistrationService) {
    instance.customerRegistrationService = customerRegistrationService;
  }
}
