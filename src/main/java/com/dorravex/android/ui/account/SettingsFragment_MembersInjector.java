/*
 * Fills the dependency fields of an existing SettingsFragment from seven javax.inject providers,
 * following Dagger's MembersInjector contract. The providers are stored once, through the
 * constructor or the static create method, and nothing is fetched from them until injectMembers
 * runs. That method pulls one value from each provider and hands it to a matching static setter,
 * which writes it straight into the fragment's field. The setters are public and static, so a
 * caller that already holds a value can set that field without building this injector.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.application.CurrencySelectedService;
import com.dorravex.android.application.LocaleUtil;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.module.widget.ButtonLinker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * The provider fields are assigned once and never replaced. Each provider is asked for a value
   * once per injectMembers call, so whether two fragments share an instance depends on how that
   * provider is bound, not on this class.
   */
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<LocaleUtil> localeUtilProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ButtonLinker> buttonLinkerProvider;

  private final Provider<CurrencySelectedService> currencySelectedServiceProvider;

  /**
   * Stores the providers exactly as given, without calling them or checking them for null. A null
   * provider only surfaces later, as a NullPointerException inside injectMembers.
   */
  public SettingsFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<BaseActivity> baseActivityProvider, Provider<LocaleUtil> localeUtilProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<Router> routerProvider, Provider<ButtonLinker> buttonLinkerProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.localeUtilProvider = localeUtilProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.routerProvider = routerProvider;
    this.buttonLinkerProvider = buttonLinkerProvider;
    this.currencySelectedServiceProvider = currencySelectedServiceProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface type, so callers
   * depend only on injectMembers.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<VennConfig> vennConfigProvider, Provider<BaseActivity> baseActivityProvider,
      Provider<LocaleUtil> localeUtilProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<Router> routerProvider, Provider<ButtonLinker> buttonLinkerProvider,
      Provider<CurrencySelectedService> currencySelectedServiceProvider) {
    return new SettingsFragment_MembersInjector(vennConfigProvider, baseActivityProvider, localeUtilProvider, vennSharedPreferencesProvider, routerProvider, buttonLinkerProvider, currencySelectedServiceProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fields are set one at a time in this order. If a provider's get throws, the fields above it
    // are already written and the ones below it stay unset.
    injectVennConfig(instance, vennConfigProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
    injectLocaleUtil(instance, localeUtilProvider.get());
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
    injectRouter(instance, routerProvider.get());
    injectButtonLinker(instance, buttonLinkerProvider.get());
    injectCurrencySelectedService(instance, currencySelectedServiceProvider.get());
  }

  /**
   * Assigns the value as passed, null included. The direct write compiles only because the
   * fragment's field is visible from this package.
   */
  public static void injectVennConfig(SettingsFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectBaseActivity(SettingsFragment instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectLocaleUtil(SettingsFragment instance, LocaleUtil localeUtil) {
    instance.localeUtil = localeUtil;
  }

  public static void injectVennSharedPreferences(SettingsFragment instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }

  public static void injectRouter(SettingsFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectButtonLinker(SettingsFragment instance, ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }

  public static void injectCurrencySelectedService(SettingsFragment instance,
      CurrencySelectedService currencySelectedService) {
    instance.currencySelectedService = currencySelectedService;
  }
}
