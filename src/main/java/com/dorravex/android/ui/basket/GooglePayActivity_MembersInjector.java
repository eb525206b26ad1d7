/*
 * Injects the basket service, router, release values, config, Google Pay flow data and analytics
 * into an existing GooglePayActivity. injectMembers resolves each stored Provider once and writes
 * the result into the instance through one static injector per field. All six writes happen within
 * that single call, so the activity should read these fields only after injection has finished.
 */
package com.dorravex.android.ui.basket;

import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.ReleaseValues;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GooglePayActivity_MembersInjector implements MembersInjector<GooglePayActivity> {
  private final Provider<BasketService> basketServiceProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ReleaseValues> releaseValuesProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<GooglePayFlowDataService> googlePayFlowDataServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The providers are only kept here, so constructing the injector creates none of the six
   * dependencies.
   */
  public GooglePayActivity_MembersInjector(Provider<BasketService> basketServiceProvider,
      Provider<Router> routerProvider, Provider<ReleaseValues> releaseValuesProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<GooglePayFlowDataService> googlePayFlowDataServiceProvider,
      Provider<Analytics> analyticsProvider) {
    this.basketServiceProvider = basketServiceProvider;
    this.routerProvider = routerProvider;
    this.releaseValuesProvider = releaseValuesProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.googlePayFlowDataServiceProvider = googlePayFlowDataServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory matching the constructor, returning the interface type that Dagger callers
   * expect.
   */
  public static MembersInjector<GooglePayActivity> create(
      Provider<BasketService> basketServiceProvider, Provider<Router> routerProvider,
      Provider<ReleaseValues> releaseValuesProvider, Provider<VennConfig> vennConfigProvider,
      Provider<GooglePayFlowDataService> googlePayFlowDataServiceProvider,
      Provider<Analytics> analyticsProvider) {
    return new GooglePayActivity_MembersInjector(basketServiceProvider, routerProvider, releaseValuesProvider, vennConfigProvider, googlePayFlowDataServiceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(GooglePayActivity instance) {
    // The order of these calls fixes the order in which the providers are asked. A provider that
    // throws leaves earlier fields set and later ones untouched.
    injectBasketService(instance, basketServiceProvider.get());
    injectRouter(instance, routerProvider.get());
    injectReleaseValues(instance, releaseValuesProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    // A GooglePayFlowDataService provider is also wired into the Google Pay checkout injector. The
    // factory shown creates a new object on every get, so the two activities share one object only
    // if the provider passed in here caches it.
    injectGooglePayFlowDataService(instance, googlePayFlowDataServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each static injector is a single assignment. It can also be used to put a chosen dependency
   * straight into an instance without going through the providers.
   */
  public static void injectBasketService(GooglePayActivity instance,
      BasketService basketService) {
    instance.basketService = basketService;
  }

  public static void injectRouter(GooglePayActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectReleaseValues(GooglePayActivity instance,
      ReleaseValues releaseValues) {
    instance.releaseValues = releaseValues;
  }

  public static void injectVennConfig(GooglePayActivity instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectGooglePayFlowDataService(GooglePayActivity instance,
      GooglePayFlowDataService googlePayFlowDataService) {
    instance.googlePayFlowDataService = googlePayFlowDataService;
  }

  /**
   * The last dependency set, so analytics is only available once every earlier provider has
   * resolved without error.
   */
  public static void injectAnalytics(GooglePayActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
