/*
 * Hands a SearchToolbarButtonView its config, a Router and a TabBarViewModel after the view
 * exists. The three providers are stored once; each injectMembers call asks all of them for a
 * value and assigns the results in order: config, router, tab bar model. The static setters allow
 * a single field to be set from a value the caller already has.
 */
package com.dorravex.android.ui.common.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.TabBarViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchToolbarButtonView_MembersInjector implements MembersInjector<SearchToolbarButtonView> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<TabBarViewModel> tabBarViewModelProvider;

  public SearchToolbarButtonView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider, Provider<TabBarViewModel> tabBarViewModelProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
    this.tabBarViewModelProvider = tabBarViewModelProvider;
  }

  public static MembersInjector<SearchToolbarButtonView> create(
      Provider<VennConfig> vennConfigProvider, Provider<Router> routerProvider,
      Provider<TabBarViewModel> tabBarViewModelProvider) {
    return new SearchToolbarButtonView_MembersInjector(vennConfigProvider, routerProvider, tabBarViewModelProvider);
  }

  /**
   * The instance passed in gets new values every time; calling this twice replaces all three
   * fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(SearchToolbarButtonView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectTabBarViewModel(instance, tabBarViewModelProvider.get());
  }

  public static void injectVennConfig(SearchToolbarButtonView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  /**
   * Assigns the router as given, with no null check.
   */
  public static void injectRouter(SearchToolbarButtonView instance, Router router) {
    instance.router = router;
  }

  public static void injectTabBarViewModel(SearchToolbarButtonView instance,
      TabBarViewModel tabBarViewModel) {
    instance.tabBarViewModel = tabBarViewModel;
  }
}
