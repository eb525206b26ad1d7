/*
 * Fills the router, vennConfig and typefaces fields of a BrandLineItemView, using AppNavigator and
 * FontProvider from app.calendar and VennConfig from app.venn.core. The constructor stores three
 * providers. injectMembers pulls one value from each and passes it to the matching static setter,
 * which assigns the field directly with no checks.
 */
package com.dorravex.android.ui.brands;

import app.calendar.AppNavigator;
import app.calendar.FontProvider;
import app.venn.core.VennConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandLineItemView_MembersInjector implements MembersInjector<BrandLineItemView> {
  private final Provider<AppNavigator> routerProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<FontProvider> typefacesProvider;

  public BrandLineItemView_MembersInjector(Provider<AppNavigator> routerProvider,
      Provider<VennConfig> vennConfigProvider, Provider<FontProvider> typefacesProvider) {
    this.routerProvider = routerProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.typefacesProvider = typefacesProvider;
  }

  public static MembersInjector<BrandLineItemView> create(Provider<AppNavigator> routerProvider,
      Provider<VennConfig> vennConfigProvider, Provider<FontProvider> typefacesProvider) {
    return new BrandLineItemView_MembersInjector(routerProvider, vennConfigProvider, typefacesProvider);
  }

  @Override
  public void injectMembers(BrandLineItemView instance) {
    // Fields are written in the order router, config, typefaces. If a provider throws, the fields
    // after it stay unset while the earlier ones keep their new values.
    injectRouter(instance, routerProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
  }

  /**
   * Static, so a caller that already holds an AppNavigator can set the field without going through
   * the providers.
   */
  public static void injectRouter(BrandLineItemView instance, AppNavigator router) {
    instance.router = router;
  }

  public static void injectVennConfig(BrandLineItemView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  /**
   * The parameter type is FontProvider even though the field and method are named typefaces.
   */
  public static void injectTypefaces(BrandLineItemView instance, FontProvider typefaces) {
    instance.typefaces = typefaces;
  }
}
