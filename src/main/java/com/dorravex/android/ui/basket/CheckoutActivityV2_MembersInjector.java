/*
 * Populates twelve fields of a CheckoutActivityV2 from Dagger Providers. The constructor or create
 * captures the providers once. injectMembers later asks each provider for a value and routes it
 * through a static setter that assigns the activity's field directly. Compared with
 * CheckoutActivity_MembersInjector, this set adds CheckoutSummaryService, CustomerService and
 * CheckoutDataFlow and has no Shopify services, so the two activities are injected independently.
 * The setters are public, so a single field can be set without the rest.
 */
package com.dorravex.android.ui.basket;

import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.network.VennEndpoint;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.login.CustomerService;
import com.dorravex.android.ui.login.SupportNotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutActivityV2_MembersInjector implements MembersInjector<CheckoutActivityV2> {
  /**
   * All twelve providers are final and kept for the life of this injector. One injector can fill
   * any number of activity instances, calling get() again each time.
   */
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<VennEndpoint> vennEndpointProvider;

  private final Provider<CheckoutSummaryService> checkoutSummaryServiceProvider;

  private final Provider<CheckoutService> checkoutServiceProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<BasketService> basketServiceProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CustomerService> customerServiceProvider;

  private final Provider<CheckoutDataFlow> checkoutDataFlowProvider;

  private final Provider<SupportNotificationService> supportNotificationServiceProvider;

  /**
   * There are no null checks. A null provider is only noticed as a NullPointerException inside
   * injectMembers, after the fields before it have been set.
   */
  public CheckoutActivityV2_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<VennEndpoint> vennEndpointProvider,
      Provider<CheckoutSummaryService> checkoutSummaryServiceProvider,
      Provider<CheckoutService> checkoutServiceProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<BasketService> basketServiceProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider, Provider<Router> routerProvider,
      Provider<Analytics> analyticsProvider, Provider<CustomerService> customerServiceProvider,
      Provider<CheckoutDataFlow> checkoutDataFlowProvider,
      Provider<SupportNotificationService> supportNotificationServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.vennEndpointProvider = vennEndpointProvider;
    this.checkoutSummaryServiceProvider = checkoutSummaryServiceProvider;
    this.checkoutServiceProvider = checkoutServiceProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.basketServiceProvider = basketServiceProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.customerServiceProvider = customerServiceProvider;
    this.checkoutDataFlowProvider = checkoutDataFlowProvider;
    this.supportNotificationServiceProvider = supportNotificationServiceProvider;
  }

  /**
   * Takes the same argument order as the constructor. No two parameters share a type, so a
   * mismatched order fails to compile rather than mixing up services.
   */
  public static MembersInjector<CheckoutActivityV2> create(
      Provider<VennConfig> vennConfigProvider, Provider<VennEndpoint> vennEndpointProvider,
      Provider<CheckoutSummaryService> checkoutSummaryServiceProvider,
      Provider<CheckoutService> checkoutServiceProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<BasketService> basketServiceProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider, Provider<Router> routerProvider,
      Provider<Analytics> analyticsProvider, Provider<CustomerService> customerServiceProvider,
      Provider<CheckoutDataFlow> checkoutDataFlowProvider,
      Provider<SupportNotificationService> supportNotificationServiceProvider) {
    return new CheckoutActivityV2_MembersInjector(vennConfigProvider, vennEndpointProvider, checkoutSummaryServiceProvider, checkoutServiceProvider, basketRepositoryProvider, basketServiceProvider, vennSharedPreferencesProvider, routerProvider, analyticsProvider, customerServiceProvider, checkoutDataFlowProvider, supportNotificationServiceProvider);
  }

  /**
   * Fields are filled top to bottom, vennConfig first and supportNotificationService last. If the
   * eleventh get(), for CheckoutDataFlow, throws, the first ten fields are already assigned and
   * the last two keep their earlier values. Nothing is rolled back.
   */
  @Override
  public void injectMembers(CheckoutActivityV2 instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectVennEndpoint(instance, vennEndpointProvider.get());
    injectCheckoutSummaryService(instance, checkoutSummaryServiceProvider.get());
    injectCheckoutService(instance, checkoutServiceProvider.get());
    // The basket repository and basket service come from separate providers, and nothing here ties
    // them to the same repository instance.
    injectBasketRepository(instance, basketRepositoryProvider.get());
    injectBasketService(instance, basketServiceProvider.get());
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
    injectRouter(instance, routerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectCustomerService(instance, customerServiceProvider.get());
    // When this provider is CheckoutDataFlow_Factory itself, each injection gets a new
    // CheckoutDataFlow.
    injectCheckoutDataFlow(instance, checkoutDataFlowProvider.get());
    injectSupportNotificationService(instance, supportNotificationServiceProvider.get());
  }

  /**
   * Stores the value even when it is null, and a null instance throws NullPointerException. The
   * other eleven setters behave the same way.
   */
  public static void injectVennConfig(CheckoutActivityV2 instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectVennEndpoint(CheckoutActivityV2 instance, VennEndpoint vennEndpoint) {
    instance.vennEndpoint = vennEndpoint;
  }

  public static void injectCheckoutSummaryService(CheckoutActivityV2 instance,
      CheckoutSummaryService checkoutSummaryService) {
    instance.checkoutSummaryService = checkoutSummaryService;
  }

  public static void injectCheckoutService(CheckoutActivityV2 instance,
      CheckoutService checkoutService) {
    instance.checkoutService = checkoutService;
  }

  public static void injectBasketRepository(CheckoutActivityV2 instance,
      BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }

  public static void injectBasketService(CheckoutActivityV2 instance,
      BasketService basketService) {
    instance.basketService = basketService;
  }

  public static void injectVennSharedPreferences(CheckoutActivityV2 instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }

  public static void injectRouter(CheckoutActivityV2 instance, Router router) {
    instance.router = router;
  }

  public static void injectAnalytics(CheckoutActivityV2 instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCustomerService(CheckoutActivityV2 instance,
      CustomerService customerService) {
    instance.customerService = customerService;
  }

  public static void injectCheckoutDataFlow(CheckoutActivityV2 instance,
      CheckoutDataFlow checkoutDataFlow) {
    instance.checkoutDataFlow = checkoutDataFlow;
  }

  public static void injectSupportNotificationService(CheckoutActivityV2 instance,
      SupportNotificationService supportNotificationService) {
    // This is the last assignment in injectMembers, so the field is set only when all eleven
    // earlier provider calls returned.
    instance.supportNotificationService = supportNotificationService;
  }
}
