/*
 * Fills four dependency fields of an AccountToolbarButtonView that already exists, pulling one
 * value from each stored Provider on every injectMembers call. Callers either build the injector
 * through create or the constructor and then call injectMembers, or call the static inject methods
 * directly with values they already hold. The view's fields must be reachable from this package
 * for the assignments to compile.
 */
package com.dorravex.android.ui.common.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.basket.BasketService;
import com.dorravex.android.ui.common.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountToolbarButtonView_MembersInjector implements MembersInjector<AccountToolbarButtonView> {
  /**
   * Providers are held instead of their values, so nothing is fetched until injectMembers runs.
   * Two calls fetch twice and overwrite the fields with whatever each provider then yields.
   */
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<BasketService> basketServiceProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  public AccountToolbarButtonView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider, Provider<BasketService> basketServiceProvider,
      Provider<BaseActivity> baseActivityProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
    this.basketServiceProvider = basketServiceProvider;
    this.baseActivityProvider = baseActivityProvider;
  }

  public static MembersInjector<AccountToolbarButtonView> create(
      Provider<VennConfig> vennConfigProvider, Provider<Router> routerProvider,
      Provider<BasketService> basketServiceProvider, Provider<BaseActivity> baseActivityProvider) {
    return new AccountToolbarButtonView_MembersInjector(vennConfigProvider, routerProvider, basketServiceProvider, baseActivityProvider);
  }

  @Override
  public void injectMembers(AccountToolbarButtonView instance) {
    // Each get() runs before its setter, in this order. If a later get() throws, the earlier
    // fields stay set and the rest stay unset.
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectBasketService(instance, basketServiceProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
  }

  public static void injectVennConfig(AccountToolbarButtonView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectRouter(AccountToolbarButtonView instance, Router router) {
    instance.router = router;
  }

  public static void injectBasketService(AccountToolbarButtonView instance,
      BasketService basketService) {
    instance.basketService = basketService;
  }

  public static void injectBaseActivity(AccountToolbarButtonView instance,
      BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }
}
