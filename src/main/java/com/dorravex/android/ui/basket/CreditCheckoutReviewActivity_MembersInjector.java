/*
 * Fills the dependency fields of a CreditCheckoutReviewActivity that already exists, for Dagger.
 * The seven Providers are stored at construction. injectMembers resolves each of them once per
 * call and hands the result to a static inject method, which assigns it directly to the matching
 * field of the instance. These are plain field writes from this package, so those fields must be
 * visible to the package. Any code in the activity that reads them has to run after injectMembers
 * has finished.
 */
package com.dorravex.android.ui.basket;

import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCheckoutReviewActivity_MembersInjector implements MembersInjector<CreditCheckoutReviewActivity> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<CheckoutDataFlow> checkoutDataFlowProvider;

  private final Provider<LocalFormat> localFormatProvider;

  private final Provider<CheckoutService> checkoutServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<Router> routerProvider;

  /**
   * Nothing is resolved yet, and the providers are kept for every later injectMembers call.
   */
  public CreditCheckoutReviewActivity_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<CheckoutDataFlow> checkoutDataFlowProvider,
      Provider<LocalFormat> localFormatProvider, Provider<CheckoutService> checkoutServiceProvider,
      Provider<Analytics> analyticsProvider, Provider<BasketRepository> basketRepositoryProvider,
      Provider<Router> routerProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.checkoutDataFlowProvider = checkoutDataFlowProvider;
    this.localFormatProvider = localFormatProvider;
    this.checkoutServiceProvider = checkoutServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface, so callers depend only on that
   * interface.
   */
  public static MembersInjector<CreditCheckoutReviewActivity> create(
      Provider<VennConfig> vennConfigProvider, Provider<CheckoutDataFlow> checkoutDataFlowProvider,
      Provider<LocalFormat> localFormatProvider, Provider<CheckoutService> checkoutServiceProvider,
      Provider<Analytics> analyticsProvider, Provider<BasketRepository> basketRepositoryProvider,
      Provider<Router> routerProvider) {
    return new CreditCheckoutReviewActivity_MembersInjector(vennConfigProvider, checkoutDataFlowProvider, localFormatProvider, checkoutServiceProvider, analyticsProvider, basketRepositoryProvider, routerProvider);
  }

  @Override
  public void injectMembers(CreditCheckoutReviewActivity instance) {
    // Fields are set one at a time in this order. If a provider throws, the fields already
    // assigned keep their new values and the later ones are left as they were.
    injectVennConfig(instance, vennConfigProvider.get());
    injectCheckoutDataFlow(instance, checkoutDataFlowProvider.get());
    injectLocalFormat(instance, localFormatProvider.get());
    // checkoutService and basketRepository come from separate providers, so the activity gets each
    // as its own field, not one through the other.
    injectCheckoutService(instance, checkoutServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectBasketRepository(instance, basketRepositoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The static injectors let code that already has a dependency set one field without building
   * this injector. Each call replaces whatever the field held before.
   */
  public static void injectVennConfig(CreditCheckoutReviewActivity instance,
      VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectCheckoutDataFlow(CreditCheckoutReviewActivity instance,
      CheckoutDataFlow checkoutDataFlow) {
    instance.checkoutDataFlow = checkoutDataFlow;
  }

  public static void injectLocalFormat(CreditCheckoutReviewActivity instance,
      LocalFormat localFormat) {
    instance.localFormat = localFormat;
  }

  public static void injectCheckoutService(CreditCheckoutReviewActivity instance,
      CheckoutService checkoutService) {
    instance.checkoutService = checkoutService;
  }

  public static void injectAnalytics(CreditCheckoutReviewActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectBasketRepository(CreditCheckoutReviewActivity instance,
      BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }

  /**
   * Same direct assignment as the others, so calling it again on the same instance swaps the
   * router in use.
   */
  public static void injectRouter(CreditCheckoutReviewActivity instance, Router router) {
    instance.router = router;
  }
}
