/*
 * Sets the configuration, router, basket service and activity fields on a constructed
 * BasketToolbarButtonView from four providers. injectMembers reads each provider once and hands
 * the value to the matching static setter, so the same setters also serve callers that inject one
 * field by hand. No value is checked, so a provider that yields null leaves that field null.
 */
package com.dorravex.android.ui.common.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.basket.BasketService;
import com.dorravex.android.ui.common.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketToolbarButtonView_MembersInjector implements MembersInjector<BasketToolbarButtonView> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<BasketService> basketServiceProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  public BasketToolbarButtonView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider, Provider<BasketService> basketServiceProvider,
      Provider<BaseActivity> baseActivityProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
    this.basketServiceProvider = basketServiceProvider;
    this.baseActivityProvider = baseActivityProvider;
  }

  public static MembersInjector<BasketToolbarButtonView> create(
      Provider<VennConfig> vennConfigProvider, Provider<Router> routerProvider,
      Provider<BasketService> basketServiceProvider, Provider<BaseActivity> baseActivityProvider) {
    // Does the same as calling the constructor; the result is typed as the MembersInjector
    // interface so callers depend only on injectMembers.
    return new BasketToolbarButtonView_MembersInjector(vennConfigProvider, routerProvider, basketServiceProvider, baseActivityProvider);
  }

  @Override
  public void injectMembers(BasketToolbarButtonView instance) {
    // With a null instance, the first provider is still queried before the setter's field write
    // throws NullPointerException.
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectBasketService(instance, basketServiceProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
  }

  public static void injectVennConfig(BasketToolbarButtonView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectRouter(BasketToolbarButtonView instance, Router router) {
    instance.router = router;
  }

  public static void injectBasketService(BasketToolbarButtonView instance,
      BasketService basketService) {
    instance.basketService = basketService;
  }

  public static void injectBaseActivity(BasketToolbarButtonView instance,
      BaseActivity baseActivity) {
    // Overwrites any earlier value on every call; nothing guards against injecting twice.
    instance.baseActivity = baseActivity;
  }
}
