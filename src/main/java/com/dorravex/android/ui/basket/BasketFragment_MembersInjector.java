/*
 * Completes a BasketFragment after it has been created by writing eleven dependencies into its
 * fields. These cover routing, the basket service and repository, checkout, formatting, fonts,
 * tab-bar state, the host activity and analytics. The constructor and create only store the eleven
 * providers. Later, injectMembers asks each provider for one value, in the order the fields are
 * declared here, and passes it to a static setter that does a plain field assignment. This class
 * keeps no reference to the values it hands out; only the providers are retained between calls.
 */
package com.dorravex.android.ui.basket;

import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.LocalFormat;
import com.dorravex.android.application.ReleaseValues;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.TabBarViewModel;
import com.dorravex.android.ui.common.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketFragment_MembersInjector implements MembersInjector<BasketFragment> {
  /**
   * There is one provider per injected field. Each is kept for the injector's whole lifetime and
   * is read only inside injectMembers.
   */
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<BasketService> basketServiceProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<LocalFormat> localFormatProvider;

  private final Provider<ReleaseValues> releaseValuesProvider;

  private final Provider<TabBarViewModel> tabBarViewModelProvider;

  private final Provider<Typefaces> typefacesProvider;

  private final Provider<CheckoutService> checkoutServiceProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Every parameter has a distinct type, so a provider passed in the wrong position fails to
   * compile instead of landing in the wrong field. No provider is invoked here.
   */
  public BasketFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider, Provider<BasketService> basketServiceProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<LocalFormat> localFormatProvider, Provider<ReleaseValues> releaseValuesProvider,
      Provider<TabBarViewModel> tabBarViewModelProvider, Provider<Typefaces> typefacesProvider,
      Provider<CheckoutService> checkoutServiceProvider,
      Provider<BaseActivity> baseActivityProvider, Provider<Analytics> analyticsProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
    this.basketServiceProvider = basketServiceProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.localFormatProvider = localFormatProvider;
    this.releaseValuesProvider = releaseValuesProvider;
    this.tabBarViewModelProvider = tabBarViewModelProvider;
    this.typefacesProvider = typefacesProvider;
    this.checkoutServiceProvider = checkoutServiceProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Factory method taking the same eleven parameters in the same order; it simply forwards them to
   * the constructor.
   */
  public static MembersInjector<BasketFragment> create(Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider, Provider<BasketService> basketServiceProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<LocalFormat> localFormatProvider, Provider<ReleaseValues> releaseValuesProvider,
      Provider<TabBarViewModel> tabBarViewModelProvider, Provider<Typefaces> typefacesProvider,
      Provider<CheckoutService> checkoutServiceProvider,
      Provider<BaseActivity> baseActivityProvider, Provider<Analytics> analyticsProvider) {
    return new BasketFragment_MembersInjector(vennConfigProvider, routerProvider, basketServiceProvider, basketRepositoryProvider, localFormatProvider, releaseValuesProvider, tabBarViewModelProvider, typefacesProvider, checkoutServiceProvider, baseActivityProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(BasketFragment instance) {
    // There is one provider call per field per injection. The order matters only if a provider has
    // side effects or throws; in the throwing case, the fields listed earlier are already filled.
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectBasketService(instance, basketServiceProvider.get());
    injectBasketRepository(instance, basketRepositoryProvider.get());
    injectLocalFormat(instance, localFormatProvider.get());
    injectReleaseValues(instance, releaseValuesProvider.get());
    injectTabBarViewModel(instance, tabBarViewModelProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectCheckoutService(instance, checkoutServiceProvider.get());
    // The host activity comes from a provider rather than from the fragment itself, so the
    // provider's binding decides which BaseActivity gets assigned.
    injectBaseActivity(instance, baseActivityProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each static setter is a single assignment with no null check, and it can be used on its own
   * when only one field needs a value.
   */
  public static void injectVennConfig(BasketFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectRouter(BasketFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectBasketService(BasketFragment instance, BasketService basketService) {
    instance.basketService = basketService;
  }

  public static void injectBasketRepository(BasketFragment instance,
      BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }

  public static void injectLocalFormat(BasketFragment instance, LocalFormat localFormat) {
    instance.localFormat = localFormat;
  }

  public static void injectReleaseValues(BasketFragment instance, ReleaseValues releaseValues) {
    instance.releaseValues = releaseValues;
  }

  public static void injectTabBarViewModel(BasketFragment instance,
      TabBarViewModel tabBarViewModel) {
    instance.tabBarViewModel = tabBarViewModel;
  }

  public static void injectTypefaces(BasketFragment instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  public static void injectCheckoutService(BasketFragment instance,
      CheckoutService checkoutService) {
    instance.checkoutService = checkoutService;
  }

  public static void injectBaseActivity(BasketFragment instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectAnalytics(BasketFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
