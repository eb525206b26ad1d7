/*
 * Supplies Analytics instances to the injector, built from four providers: Firebase Analytics, the
 * Venn shared preferences, the products service and an Android Context. The constructor only
 * stores the providers, and nothing is resolved until get() runs. get() resolves all four in
 * constructor order and passes them to newInstance, which can also be called directly with objects
 * that already exist.
 */
package com.dorravex.android.application;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.ui.data.ProductsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Analytics_Factory implements Factory<Analytics> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<Context> contextProvider;

  public Analytics_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ProductsService> productsServiceProvider, Provider<Context> contextProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.productsServiceProvider = productsServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    // Providers are called in the order of the Analytics constructor's parameters. If one throws,
    // the call stops before any Analytics object is made. Each successful call yields a new
    // Analytics.
    return newInstance(firebaseAnalyticsProvider.get(), vennSharedPreferencesProvider.get(), productsServiceProvider.get(), contextProvider.get());
  }

  public static Analytics_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ProductsService> productsServiceProvider, Provider<Context> contextProvider) {
    return new Analytics_Factory(firebaseAnalyticsProvider, vennSharedPreferencesProvider, productsServiceProvider, contextProvider);
  }

  public static Analytics newInstance(FirebaseAnalytics firebaseAnalytics,
      VennSharedPreferences vennSharedPreferences, ProductsService productsService,
      Context context) {
    return new Analytics(firebaseAnalytics, vennSharedPreferences, productsService, context);
  }
}
