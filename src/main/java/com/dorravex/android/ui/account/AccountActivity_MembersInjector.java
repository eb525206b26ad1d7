/*
 * Fills the two injectable fields of an AccountActivity, the Shopify preferences and the
 * main-activity router, from providers kept since construction. A caller builds the injector once
 * through create or the constructor, then calls injectMembers for each activity instance. The
 * static inject methods set one field directly from a value already in hand. No value is checked
 * for null, so whatever a provider returns is stored as is.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.ui.MainActivityRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  private final Provider<MainActivityRouter> mainActivityRouterProvider;

  public AccountActivity_MembersInjector(
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider) {
    this.shopifySharedPreferencesProvider = shopifySharedPreferencesProvider;
    this.mainActivityRouterProvider = mainActivityRouterProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider) {
    return new AccountActivity_MembersInjector(shopifySharedPreferencesProvider, mainActivityRouterProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // Each provider is asked again on every call, so the provider, not this class, decides whether
    // two activities share one object.
    injectShopifySharedPreferences(instance, shopifySharedPreferencesProvider.get());
    injectMainActivityRouter(instance, mainActivityRouterProvider.get());
  }

  public static void injectShopifySharedPreferences(AccountActivity instance,
      ShopifySharedPreferences shopifySharedPreferences) {
    instance.shopifySharedPreferences = shopifySharedPreferences;
  }

  public static void injectMainActivityRouter(AccountActivity instance,
      MainActivityRouter mainActivityRouter) {
    instance.mainActivityRouter = mainActivityRouter;
  }
}
