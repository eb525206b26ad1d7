/*
 * Fills nine dependency fields of an existing GooglePayCheckoutActivity for Dagger. The
 * constructor keeps one Provider per dependency. injectMembers resolves each of them once and
 * passes the result to a static injector that assigns it directly to the field with that name.
 * These direct writes require the fields to be visible to this package, and the activity can rely
 * on them only after injectMembers has run.
 */
package com.dorravex.android.ui.basket;

import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.ReleaseValues;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This injector also takes a TotalCostService and a LocalFormat, which GooglePayActivity's
 * injector does not.
 */
public final class GooglePayCheckoutActivity_MembersInjector implements MembersInjector<GooglePayCheckoutActivity> {
  private final Provider<CheckoutService> checkoutServiceProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<TotalCostService> totalCostServiceProvider;

  private final Provider<GooglePayFlowDataService> googlePayFlowDataServiceProvider;

  private final Provider<LocalFormat> localFormatProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ReleaseValues> releaseValuesProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only the references are stored, so none of the nine dependencies is created until injection.
   */
  public GooglePayCheckoutActivity_MembersInjector(
      Provider<CheckoutService> checkoutServiceProvider, Provider<VennConfig> vennConfigProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<TotalCostService> totalCostServiceProvider,
      Provider<GooglePayFlowDataService> googlePayFlowDataServiceProvider,
      Provider<LocalFormat> localFormatProvider, Provider<Router> routerProvider,
      Provider<ReleaseValues> releaseValuesProvider, Provider<Analytics> analyticsProvider) {
    this.checkoutServiceProvider = checkoutServiceProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.totalCostServiceProvider = totalCostServiceProvider;
    this.googlePayFlowDataServiceProvider = googlePayFlowDataServiceProvider;
    this.localFormatProvider = localFormatProvider;
    this.routerProvider = routerProvider;
    this.releaseValuesProvider = releaseValuesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Builds the same injector as the constructor, exposed through the MembersInjector interface.
   */
  public static MembersInjector<GooglePayCheckoutActivity> create(
      Provider<CheckoutService> checkoutServiceProvider, Provider<VennConfig> vennConfigProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<TotalCostService> totalCostServiceProvider,
      Provider<GooglePayFlowDataService> googlePayFlowDataServiceProvider,
      Provider<LocalFormat> localFormatProvider, Provider<Router> routerProvider,
      Provider<ReleaseValues> releaseValuesProvider, Provider<Analytics> analyticsProvider) {
    return new GooglePayCheckoutActivity_MembersInjector(checkoutServiceProvider, vennConfigProvider, basketRepositoryProvider, totalCostServiceProvider, googlePayFlowDataServiceProvider, localFormatProvider, routerProvider, releaseValuesProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(GooglePayCheckoutActivity instance) {
    // Each provider is asked exactly once per injectMembers call, in this order. If one throws,
    // the fields above it are already replaced and the ones below keep their previous values.
    injectCheckoutService(instance, checkoutServiceProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectBasketRepository(instance, basketRepositoryProvider.get());
    injectTotalCostService(instance, totalCostServiceProvider.get());
    // The GooglePayActivity injector also pulls a GooglePayFlowDataService. The factory shown
    // returns a new object on every get, so the two screens see the same flow data only when the
    // provider wired in here caches it.
    injectGooglePayFlowDataService(instance, googlePayFlowDataServiceProvider.get());
    injectLocalFormat(instance, localFormatProvider.get());
    injectRouter(instance, routerProvider.get());
    injectReleaseValues(instance, releaseValuesProvider.get());
    // Analytics is assigned last, so it is set only after all eight earlier providers have
    // resolved without error.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The static injectors are plain assignments. They overwrite any existing value and let code set
   * one field without constructing the injector.
   */
  public static void injectCheckoutService(GooglePayCheckoutActivity instance,
      CheckoutService checkoutService) {
    instance.checkoutService = checkoutService;
  }

  public static void injectVennConfig(GooglePayCheckoutActivity instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectBasketRepository(GooglePayCheckoutActivity instance,
      BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }

  /**
   * The TotalCostService set here comes from its own factory and is not built from the basket
   * repository injected just above.
   */
  public static void injectTotalCostService(GooglePayCheckoutActivity instance,
      TotalCostService totalCostService) {
    instance.totalCostService = totalCostService;
  }

  public static void injectGooglePayFlowDataService(GooglePayCheckoutActivity instance,
      GooglePayFlowDataService googlePayFlowDataService) {
    instance.googlePayFlowDataService = googlePayFlowDataService;
  }

  public static void injectLocalFormat(GooglePayCheckoutActivity instance,
      LocalFormat localFormat) {
    instance.localFormat = localFormat;
  }

  public static void injectRouter(GooglePayCheckoutActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectReleaseValues(GooglePayCheckoutActivity instance,
      ReleaseValues releaseValues) {
    instance.releaseValues = releaseValues;
  }

  /**
   * Called twice on the same instance, the second value replaces the first.
   */
  public static void injectAnalytics(GooglePayCheckoutActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
