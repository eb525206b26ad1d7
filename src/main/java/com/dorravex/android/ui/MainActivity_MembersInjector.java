/*
 * Fills the eight dependency fields of a MainActivity, which include two routers, a basket
 * service, a tab bar view model, two preference stores and a locale helper. The constructor and
 * create only store the providers. injectMembers then calls get() on each provider in turn and
 * passes the result to a static setter that writes the activity's field directly. The setters can
 * be used alone to set a single field. No value is cached, so repeated injection asks every
 * provider again.
 */
package com.dorravex.android.ui;

import com.dorravex.android.application.LocaleUtil;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.ui.basket.BasketService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Held unresolved until injectMembers runs; building this injector never calls get().
   */
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<MainActivityRouter> mainActivityRouterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<BasketService> basketServiceProvider;

  private final Provider<TabBarViewModel> tabBarViewModelProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  private final Provider<LocaleUtil> localeUtilProvider;

  /**
   * There are no null checks. A null provider is stored and throws NullPointerException only at
   * injectMembers.
   */
  public MainActivity_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider, Provider<Router> routerProvider,
      Provider<BasketService> basketServiceProvider,
      Provider<TabBarViewModel> tabBarViewModelProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<LocaleUtil> localeUtilProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.mainActivityRouterProvider = mainActivityRouterProvider;
    this.routerProvider = routerProvider;
    this.basketServiceProvider = basketServiceProvider;
    this.tabBarViewModelProvider = tabBarViewModelProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.shopifySharedPreferencesProvider = shopifySharedPreferencesProvider;
    this.localeUtilProvider = localeUtilProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<VennConfig> vennConfigProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider, Provider<Router> routerProvider,
      Provider<BasketService> basketServiceProvider,
      Provider<TabBarViewModel> tabBarViewModelProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<LocaleUtil> localeUtilProvider) {
    return new MainActivity_MembersInjector(vennConfigProvider, mainActivityRouterProvider, routerProvider, basketServiceProvider, tabBarViewModelProvider, vennSharedPreferencesProvider, shopifySharedPreferencesProvider, localeUtilProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are assigned in this fixed sequence. A provider that throws leaves the fields above
    // set and the fields below at their prior values. Each value is whatever its provider returns,
    // fresh or shared according to its binding.
    injectVennConfig(instance, vennConfigProvider.get());
    injectMainActivityRouter(instance, mainActivityRouterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectBasketService(instance, basketServiceProvider.get());
    injectTabBarViewModel(instance, tabBarViewModelProvider.get());
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
    injectShopifySharedPreferences(instance, shopifySharedPreferencesProvider.get());
    injectLocaleUtil(instance, localeUtilProvider.get());
  }

  public static void injectVennConfig(MainActivity instance, VennConfig vennConfig) {
    // Writes the field directly, so MainActivity's field must be reachable from this package. A
    // null value is stored unchanged.
    instance.vennConfig = vennConfig;
  }

  public static void injectMainActivityRouter(MainActivity instance,
      MainActivityRouter mainActivityRouter) {
    instance.mainActivityRouter = mainActivityRouter;
  }

  public static void injectRouter(MainActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectBasketService(MainActivity instance, BasketService basketService) {
    instance.basketService = basketService;
  }

  public static void injectTabBarViewModel(MainActivity instance, TabBarViewModel tabBarViewModel) {
    instance.tabBarViewModel = tabBarViewModel;
  }

  public static void injectVennSharedPreferences(MainActivity instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }

  public static void injectShopifySharedPreferences(MainActivity instance,
      ShopifySharedPreferences shopifySharedPreferences) {
    instance.shopifySharedPreferences = shopifySharedPreferences;
  }

  public static void injectLocaleUtil(MainActivity instance, LocaleUtil localeUtil) {
    // This is the final assignment in injectMembers, done only after the seven providers before it
    // have returned.
    instance.localeUtil = localeUtil;
  }
}
