/*
 * Supplies eight dependencies to an existing BusinessDetailsFragment, combining services from the
 * login, shopify and account packages with the shared config, Router, endpoint and preferences
 * objects. The constructor and create keep one Provider per dependency. injectMembers resolves
 * each in turn and hands the value to a static setter that writes the matching fragment field.
 * Because the setters are public and static, any one field can be set or replaced without touching
 * the other seven.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.network.VennEndpoint;
import com.dorravex.android.shopify.ShopifyForgotPasswordService;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.login.CustomerService;
import com.dorravex.android.ui.login.SupportNotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessDetailsFragment_MembersInjector implements MembersInjector<BusinessDetailsFragment> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<VennEndpoint> vennEndpointProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<ShopifyForgotPasswordService> shopifyForgotPasswordServiceProvider;

  private final Provider<CustomerService> customerServiceProvider;

  private final Provider<SupportNotificationService> supportNotificationServiceProvider;

  /**
   * LocationPickedService is the only dependency from this same package. If it is backed by
   * LocationPickedService_Factory with no scope, each injection gets a newly built object.
   */
  private final Provider<LocationPickedService> locationPickedServiceProvider;

  /**
   * The parameter order here must match create and the positional call inside it. Because every
   * provider has a distinct type, swapping two of them fails to compile rather than silently
   * miswiring a field.
   */
  public BusinessDetailsFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider, Provider<VennEndpoint> vennEndpointProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ShopifyForgotPasswordService> shopifyForgotPasswordServiceProvider,
      Provider<CustomerService> customerServiceProvider,
      Provider<SupportNotificationService> supportNotificationServiceProvider,
      Provider<LocationPickedService> locationPickedServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
    this.vennEndpointProvider = vennEndpointProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.shopifyForgotPasswordServiceProvider = shopifyForgotPasswordServiceProvider;
    this.customerServiceProvider = customerServiceProvider;
    this.supportNotificationServiceProvider = supportNotificationServiceProvider;
    this.locationPickedServiceProvider = locationPickedServiceProvider;
  }

  public static MembersInjector<BusinessDetailsFragment> create(
      Provider<VennConfig> vennConfigProvider, Provider<Router> routerProvider,
      Provider<VennEndpoint> vennEndpointProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ShopifyForgotPasswordService> shopifyForgotPasswordServiceProvider,
      Provider<CustomerService> customerServiceProvider,
      Provider<SupportNotificationService> supportNotificationServiceProvider,
      Provider<LocationPickedService> locationPickedServiceProvider) {
    return new BusinessDetailsFragment_MembersInjector(vennConfigProvider, routerProvider, vennEndpointProvider, vennSharedPreferencesProvider, shopifyForgotPasswordServiceProvider, customerServiceProvider, supportNotificationServiceProvider, locationPickedServiceProvider);
  }

  @Override
  public void injectMembers(BusinessDetailsFragment instance) {
    // Eight Provider.get calls run in field order, with config first and locationPickedService
    // last. An exception from any provider stops the sequence, so earlier fields stay set and
    // later ones keep their old values.
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectVennEndpoint(instance, vennEndpointProvider.get());
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
    injectShopifyForgotPasswordService(instance, shopifyForgotPasswordServiceProvider.get());
    injectCustomerService(instance, customerServiceProvider.get());
    injectSupportNotificationService(instance, supportNotificationServiceProvider.get());
    injectLocationPickedService(instance, locationPickedServiceProvider.get());
  }

  public static void injectVennConfig(BusinessDetailsFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectRouter(BusinessDetailsFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectVennEndpoint(BusinessDetailsFragment instance, VennEndpoint vennEndpoint) {
    instance.vennEndpoint = vennEndpoint;
  }

  public static void injectVennSharedPreferences(BusinessDetailsFragment instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }

  /**
   * Each setter replaces its field outright with no null check, so calling one with null clears
   * that dependency on the fragment.
   */
  public static void injectShopifyForgotPasswordService(BusinessDetailsFragment instance,
      ShopifyForgotPasswordService shopifyForgotPasswordService) {
    instance.shopifyForgotPasswordService = shopifyForgotPasswordService;
  }

  public static void injectCustomerService(BusinessDetailsFragment instance,
      CustomerService customerService) {
    instance.customerService = customerService;
  }

  public static void injectSupportNotificationService(BusinessDetailsFragment instance,
      SupportNotificationService supportNotificationService) {
    instance.supportNotificationService = supportNotificationService;
  }

  public static void injectLocationPickedService(BusinessDetailsFragment instance,
      LocationPickedService locationPickedService) {
    // This is last in the injection order, so it runs only if all seven earlier providers returned
    // without throwing.
    instance.locationPickedService = locationPickedService;
  }
}
