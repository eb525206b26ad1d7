/*
 * Fills the three injected fields of a CategoriesFragment after something else has constructed it.
 * The three providers are captured once, when the injector is built. Each injectMembers call then
 * asks each provider for a value and hands it to a static setter that assigns the field directly,
 * so those fields must be visible from this package. The static setters can also be called on
 * their own with a ready value, which skips the providers.
 */
package com.dorravex.android.ui.discover;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;
import com.dorravex.android.ui.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  private final Provider<Router> routerProvider;

  public CategoriesFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<Router> routerProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CategoriesFragment> create(Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider,
      Provider<Router> routerProvider) {
    return new CategoriesFragment_MembersInjector(vennConfigProvider, vennSharedPreferencesProvider, routerProvider);
  }

  /**
   * Providers are queried in field order. If one throws, fields assigned before it stay set, and
   * later ones keep their previous values.
   */
  @Override
  public void injectMembers(CategoriesFragment instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectVennConfig(CategoriesFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectVennSharedPreferences(CategoriesFragment instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }

  public static void injectRouter(CategoriesFragment instance, Router router) {
    instance.router = router;
  }
}
