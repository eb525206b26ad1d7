/*
 * Builds LoyaltyLionRequestFactory objects from a Constants value and ShopifySharedPreferences.
 * get resolves both stored providers and passes them in that order to newInstance, which runs the
 * constructor.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.application.Constants;
import com.dorravex.android.data.ShopifySharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyLionRequestFactory_Factory implements Factory<LoyaltyLionRequestFactory> {
  private final Provider<Constants> constantsProvider;

  private final Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  public LoyaltyLionRequestFactory_Factory(Provider<Constants> constantsProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider) {
    this.constantsProvider = constantsProvider;
    this.shopifySharedPreferencesProvider = shopifySharedPreferencesProvider;
  }

  /**
   * Each call builds a new LoyaltyLionRequestFactory, so nothing is shared between callers unless
   * a scope wraps this factory.
   */
  @Override
  public LoyaltyLionRequestFactory get() {
    return newInstance(constantsProvider.get(), shopifySharedPreferencesProvider.get());
  }

  public static LoyaltyLionRequestFactory_Factory create(Provider<Constants> constantsProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider) {
    return new LoyaltyLionRequestFactory_Factory(constantsProvider, shopifySharedPreferencesProvider);
  }

  /**
   * Constants comes first and preferences second, matching the constructor's parameter order.
   */
  public static LoyaltyLionRequestFactory newInstance(Constants constants,
      ShopifySharedPreferences shopifySharedPreferences) {
    return new LoyaltyLionRequestFactory(constants, shopifySharedPreferences);
  }
}
