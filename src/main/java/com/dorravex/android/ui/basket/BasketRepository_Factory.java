/*
 * Builds BasketRepository objects from four Providers. get() pulls one value from each provider
 * and passes them to newInstance, which calls the constructor. create builds the factory the same
 * way the constructor does, and newInstance can be called directly with ready values.
 */
package com.dorravex.android.ui.basket;

import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketRepository_Factory implements Factory<BasketRepository> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AutoPushService> autoPushServiceProvider;

  public BasketRepository_Factory(Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<Analytics> analyticsProvider, Provider<AutoPushService> autoPushServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.autoPushServiceProvider = autoPushServiceProvider;
  }

  /**
   * Every call constructs a new BasketRepository, so sharing one instance needs caching outside
   * this class. Arguments are fetched left to right, config first. If one provider throws, the
   * providers after it are never asked.
   */
  @Override
  public BasketRepository get() {
    return newInstance(vennConfigProvider.get(), vennSharedPreferencesProvider.get(), analyticsProvider.get(), autoPushServiceProvider.get());
  }

  public static BasketRepository_Factory create(Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<Analytics> analyticsProvider, Provider<AutoPushService> autoPushServiceProvider) {
    return new BasketRepository_Factory(vennConfigProvider, vennSharedPreferencesProvider, analyticsProvider, autoPushServiceProvider);
  }

  public static BasketRepository newInstance(VennConfig vennConfig,
      VennSharedPreferences vennSharedPreferences, Analytics analytics,
      AutoPushService autoPushService) {
    return new BasketRepository(vennConfig, vennSharedPreferences, analytics, autoPushService);
  }
}
