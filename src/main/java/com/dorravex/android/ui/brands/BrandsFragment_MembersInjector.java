/*
 * Supplies a BrandsFragment with its config, brands service and tab bar view model through
 * Dagger's MembersInjector. create and the constructor only store the three providers, and no
 * value is fetched until injectMembers. That method requests one object from each provider and
 * assigns it through a static setter. The static setters also let a caller set a single field
 * without going through the providers.
 */
package com.dorravex.android.ui.brands;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.TabBarViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandsFragment_MembersInjector implements MembersInjector<BrandsFragment> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<BrandsService> brandsServiceProvider;

  private final Provider<TabBarViewModel> tabBarViewModelProvider;

  public BrandsFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<BrandsService> brandsServiceProvider,
      Provider<TabBarViewModel> tabBarViewModelProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.brandsServiceProvider = brandsServiceProvider;
    this.tabBarViewModelProvider = tabBarViewModelProvider;
  }

  public static MembersInjector<BrandsFragment> create(Provider<VennConfig> vennConfigProvider,
      Provider<BrandsService> brandsServiceProvider,
      Provider<TabBarViewModel> tabBarViewModelProvider) {
    return new BrandsFragment_MembersInjector(vennConfigProvider, brandsServiceProvider, tabBarViewModelProvider);
  }

  @Override
  public void injectMembers(BrandsFragment instance) {
    // Fetching here rather than in the constructor means each injection reads what the providers
    // return at that time. A provider that throws stops the remaining fields from being set.
    injectVennConfig(instance, vennConfigProvider.get());
    injectBrandsService(instance, brandsServiceProvider.get());
    injectTabBarViewModel(instance, tabBarViewModelProvider.get());
  }

  public static void injectVennConfig(BrandsFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectBrandsService(BrandsFragment instance, BrandsService brandsService) {
    instance.brandsService = brandsService;
  }

  public static void injectTabBarViewModel(BrandsFragment instance,
      TabBarViewModel tabBarViewModel) {
    instance.tabBarViewModel = tabBarViewModel;
  }
}
