/*
 * Injects a BrandsTabsFragment with a Router, a config, a BrandsService and a TabBarViewModel. The
 * four providers are held from construction. injectMembers fetches one value from each in the
 * order they are declared, and each static setter writes its field on the instance with no null
 * check. It takes the same config, service and tab bar view model types as the BrandsFragment
 * injector and adds only the Router.
 */
package com.dorravex.android.ui.brands;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.TabBarViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandsTabsFragment_MembersInjector implements MembersInjector<BrandsTabsFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<BrandsService> brandsServiceProvider;

  private final Provider<TabBarViewModel> tabBarViewModelProvider;

  public BrandsTabsFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<VennConfig> vennConfigProvider, Provider<BrandsService> brandsServiceProvider,
      Provider<TabBarViewModel> tabBarViewModelProvider) {
    this.routerProvider = routerProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.brandsServiceProvider = brandsServiceProvider;
    this.tabBarViewModelProvider = tabBarViewModelProvider;
  }

  public static MembersInjector<BrandsTabsFragment> create(Provider<Router> routerProvider,
      Provider<VennConfig> vennConfigProvider, Provider<BrandsService> brandsServiceProvider,
      Provider<TabBarViewModel> tabBarViewModelProvider) {
    return new BrandsTabsFragment_MembersInjector(routerProvider, vennConfigProvider, brandsServiceProvider, tabBarViewModelProvider);
  }

  @Override
  public void injectMembers(BrandsTabsFragment instance) {
    // Each field is written as soon as its value is fetched. So if a provider throws, that field
    // and the later ones stay unset, while the fields above keep their values.
    injectRouter(instance, routerProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectBrandsService(instance, brandsServiceProvider.get());
    injectTabBarViewModel(instance, tabBarViewModelProvider.get());
  }

  public static void injectRouter(BrandsTabsFragment instance, Router router) {
    // The setter assigns the field directly, so the field must stay visible to this package;
    // making it private would break this setter.
    instance.router = router;
  }

  public static void injectVennConfig(BrandsTabsFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectBrandsService(BrandsTabsFragment instance, BrandsService brandsService) {
    instance.brandsService = brandsService;
  }

  public static void injectTabBarViewModel(BrandsTabsFragment instance,
      TabBarViewModel tabBarViewModel) {
    instance.tabBarViewModel = tabBarViewModel;
  }
}
