/*
 * Wires ten dependencies into an AccountFragment. These cover the recently-viewed service, both
 * the Venn and the Shopify preferences, the address service, two routers, the tab bar and account
 * toolbar view models, and the cache clearer. Providers are captured at construction. Each
 * injectMembers call resolves every provider once, in declaration order, and passes the result to
 * a public static setter that writes the matching fragment field. Those setters can also be called
 * on their own to swap a single dependency.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.application.CachedDataClearer;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.ShopifySharedPreferences;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.shopify.ShopifyAddressService;
import com.dorravex.android.ui.MainActivityRouter;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.TabBarViewModel;
import com.dorravex.android.ui.product.RecentlyViewedService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<RecentlyViewedService> recentlyViewedServiceProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider;

  private final Provider<ShopifyAddressService> shopifyAddressServiceProvider;

  private final Provider<MainActivityRouter> mainActivityRouterProvider;

  private final Provider<Router> routerProvider;

  /**
   * The tab bar view model arrives through a provider like every service, so its lifetime and
   * sharing follow that provider rather than the fragment.
   */
  private final Provider<TabBarViewModel> tabBarViewModelProvider;

  /**
   * A Factory from this package, such as AccountToolbarViewModel_Factory, can fill this slot. That
   * factory constructs a new view model on every get.
   */
  private final Provider<AccountToolbarViewModel> accountToolbarViewModelProvider;

  private final Provider<CachedDataClearer> cachedDataClearerProvider;

  /**
   * All ten parameters are distinct Provider types, so a misordered argument list will not
   * compile.
   */
  public AccountFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<RecentlyViewedService> recentlyViewedServiceProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ShopifyAddressService> shopifyAddressServiceProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider, Provider<Router> routerProvider,
      Provider<TabBarViewModel> tabBarViewModelProvider,
      Provider<AccountToolbarViewModel> accountToolbarViewModelProvider,
      Provider<CachedDataClearer> cachedDataClearerProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.recentlyViewedServiceProvider = recentlyViewedServiceProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.shopifySharedPreferencesProvider = shopifySharedPreferencesProvider;
    this.shopifyAddressServiceProvider = shopifyAddressServiceProvider;
    this.mainActivityRouterProvider = mainActivityRouterProvider;
    this.routerProvider = routerProvider;
    this.tabBarViewModelProvider = tabBarViewModelProvider;
    this.accountToolbarViewModelProvider = accountToolbarViewModelProvider;
    this.cachedDataClearerProvider = cachedDataClearerProvider;
  }

  /**
   * Static entry point with the same argument order as the constructor, returning the result as
   * the MembersInjector interface.
   */
  public static MembersInjector<AccountFragment> create(Provider<VennConfig> vennConfigProvider,
      Provider<RecentlyViewedService> recentlyViewedServiceProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<ShopifySharedPreferences> shopifySharedPreferencesProvider,
      Provider<ShopifyAddressService> shopifyAddressServiceProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider, Provider<Router> routerProvider,
      Provider<TabBarViewModel> tabBarViewModelProvider,
      Provider<AccountToolbarViewModel> accountToolbarViewModelProvider,
      Provider<CachedDataClearer> cachedDataClearerProvider) {
    return new AccountFragment_MembersInjector(vennConfigProvider, recentlyViewedServiceProvider, vennSharedPreferencesProvider, shopifySharedPreferencesProvider, shopifyAddressServiceProvider, mainActivityRouterProvider, routerProvider, tabBarViewModelProvider, accountToolbarViewModelProvider, cachedDataClearerProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Ten assignments run strictly in sequence. An exception from any provider stops the rest, so
    // the fragment may end up with only some fields set.
    injectVennConfig(instance, vennConfigProvider.get());
    injectRecentlyViewedService(instance, recentlyViewedServiceProvider.get());
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
    injectShopifySharedPreferences(instance, shopifySharedPreferencesProvider.get());
    injectShopifyAddressService(instance, shopifyAddressServiceProvider.get());
    // Two routers are injected side by side, a MainActivityRouter and a Router, each from its own
    // provider, so they need not be the same object.
    injectMainActivityRouter(instance, mainActivityRouterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectTabBarViewModel(instance, tabBarViewModelProvider.get());
    // Calls get on the toolbar provider each time a fragment is injected. With a factory that
    // builds fresh objects, each fragment gets its own view model.
    injectAccountToolbarViewModel(instance, accountToolbarViewModelProvider.get());
    injectCachedDataClearer(instance, cachedDataClearerProvider.get());
  }

  public static void injectVennConfig(AccountFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectRecentlyViewedService(AccountFragment instance,
      RecentlyViewedService recentlyViewedService) {
    instance.recentlyViewedService = recentlyViewedService;
  }

  public static void injectVennSharedPreferences(AccountFragment instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }

  public static void injectShopifySharedPreferences(AccountFragment instance,
      ShopifySharedPreferences shopifySharedPreferences) {
    instance.shopifySharedPreferences = shopifySharedPreferences;
  }

  public static void injectShopifyAddressService(AccountFragment instance,
      ShopifyAddressService shopifyAddressService) {
    instance.shopifyAddressService = shopifyAddressService;
  }

  public static void injectMainActivityRouter(AccountFragment instance,
      MainActivityRouter mainActivityRouter) {
    instance.mainActivityRouter = mainActivityRouter;
  }

  /**
   * Direct write with no null check, as with every setter here.
   */
  public static void injectRouter(AccountFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectTabBarViewModel(AccountFragment instance,
      TabBarViewModel tabBarViewModel) {
    instance.tabBarViewModel = tabBarViewModel;
  }

  public static void injectAccountToolbarViewModel(AccountFragment instance,
      AccountToolbarViewModel accountToolbarViewModel) {
    instance.accountToolbarViewModel = accountToolbarViewModel;
  }

  /**
   * Assigning the cache clearer does not run it. The fragment decides when to use it.
   */
  public static void injectCachedDataClearer(AccountFragment instance,
      CachedDataClearer cachedDataClearer) {
    instance.cachedDataClearer = cachedDataClearer;
  }
}
