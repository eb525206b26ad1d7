/*
 * Injects ten dependencies into an AccountFragmentV2, including analytics, the cache clearer, the
 * button linker, app constants and a LoyaltyLion request factory. The constructor and create take
 * the ten providers in one fixed order and store them. injectMembers walks that same order,
 * fetching one value per provider and handing it to a static setter that assigns the fragment
 * field. Order matters only when a provider has side effects or throws, since no setter reads
 * another field.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.AppConstants;
import com.dorravex.android.application.CachedDataClearer;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.ui.MainActivityRouter;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.login.CustomerService;
import com.dorravex.android.ui.module.widget.ButtonLinker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragmentV2_MembersInjector implements MembersInjector<AccountFragmentV2> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Router> routerProvider;

  private final Provider<CachedDataClearer> cachedDataClearerProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<MainActivityRouter> mainActivityRouterProvider;

  private final Provider<CustomerService> customerServiceProvider;

  private final Provider<ButtonLinker> buttonLinkerProvider;

  private final Provider<AppConstants> appConstantsProvider;

  /**
   * Named without an import, so this type belongs to the same package as the injector.
   */
  private final Provider<LoyaltyLionRequestFactory> loyaltyLionRequestFactoryProvider;

  /**
   * The ten arguments keep the order of the fields, and each has its own type argument, so
   * swapping two of them is a compile error.
   */
  public AccountFragmentV2_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Analytics> analyticsProvider, Provider<Router> routerProvider,
      Provider<CachedDataClearer> cachedDataClearerProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<CustomerService> customerServiceProvider,
      Provider<ButtonLinker> buttonLinkerProvider, Provider<AppConstants> appConstantsProvider,
      Provider<LoyaltyLionRequestFactory> loyaltyLionRequestFactoryProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
    this.cachedDataClearerProvider = cachedDataClearerProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.mainActivityRouterProvider = mainActivityRouterProvider;
    this.customerServiceProvider = customerServiceProvider;
    this.buttonLinkerProvider = buttonLinkerProvider;
    this.appConstantsProvider = appConstantsProvider;
    this.loyaltyLionRequestFactoryProvider = loyaltyLionRequestFactoryProvider;
  }

  /**
   * Only forwards to the constructor, with the result typed as MembersInjector.
   */
  public static MembersInjector<AccountFragmentV2> create(Provider<VennConfig> vennConfigProvider,
      Provider<Analytics> analyticsProvider, Provider<Router> routerProvider,
      Provider<CachedDataClearer> cachedDataClearerProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<CustomerService> customerServiceProvider,
      Provider<ButtonLinker> buttonLinkerProvider, Provider<AppConstants> appConstantsProvider,
      Provider<LoyaltyLionRequestFactory> loyaltyLionRequestFactoryProvider) {
    return new AccountFragmentV2_MembersInjector(vennConfigProvider, analyticsProvider, routerProvider, cachedDataClearerProvider, vennSharedPreferencesProvider, mainActivityRouterProvider, customerServiceProvider, buttonLinkerProvider, appConstantsProvider, loyaltyLionRequestFactoryProvider);
  }

  @Override
  public void injectMembers(AccountFragmentV2 instance) {
    // One get per provider per call: injecting two fragments with the same injector makes twenty
    // provider calls. Whether objects are shared depends only on the providers.
    injectVennConfig(instance, vennConfigProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRouter(instance, routerProvider.get());
    // The cache clearer is assigned like any other field. Nothing here triggers a clear.
    injectCachedDataClearer(instance, cachedDataClearerProvider.get());
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
    injectMainActivityRouter(instance, mainActivityRouterProvider.get());
    injectCustomerService(instance, customerServiceProvider.get());
    injectButtonLinker(instance, buttonLinkerProvider.get());
    injectAppConstants(instance, appConstantsProvider.get());
    // Set last, so a provider failure earlier in the sequence leaves this field unset while the
    // preceding ones are already assigned.
    injectLoyaltyLionRequestFactory(instance, loyaltyLionRequestFactoryProvider.get());
  }

  public static void injectVennConfig(AccountFragmentV2 instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectAnalytics(AccountFragmentV2 instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRouter(AccountFragmentV2 instance, Router router) {
    instance.router = router;
  }

  public static void injectCachedDataClearer(AccountFragmentV2 instance,
      CachedDataClearer cachedDataClearer) {
    instance.cachedDataClearer = cachedDataClearer;
  }

  public static void injectVennSharedPreferences(AccountFragmentV2 instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }

  public static void injectMainActivityRouter(AccountFragmentV2 instance,
      MainActivityRouter mainActivityRouter) {
    instance.mainActivityRouter = mainActivityRouter;
  }

  public static void injectCustomerService(AccountFragmentV2 instance,
      CustomerService customerService) {
    instance.customerService = customerService;
  }

  /**
   * The ButtonLinker here comes from the ui.module.widget package and is assigned straight into
   * the field, which therefore must be visible within this package.
   */
  public static void injectButtonLinker(AccountFragmentV2 instance, ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }

  /**
   * Any AppConstants value, null included, is stored without checking.
   */
  public static void injectAppConstants(AccountFragmentV2 instance, AppConstants appConstants) {
    instance.appConstants = appConstants;
  }

  public static void injectLoyaltyLionRequestFactory(AccountFragmentV2 instance,
      LoyaltyLionRequestFactory loyaltyLionRequestFactory) {
    instance.loyaltyLionRequestFactory = loyaltyLionRequestFactory;
  }
}
