package com.dorravex.android.ui.brands;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns router, vennConfig and typefaces onto an existing BrandLineItemView. Renaming any of
 * those fields or making it private breaks the direct assignments below.
 */
public final class BrandLineItemView_MembersInjector implements MembersInjector<BrandLineItemView> {
  private final Provider<Router> routerProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Typefaces> typefacesProvider;

  public BrandLineItemView_MembersInjector(Provider<Router> routerProvider,
      Provider<VennConfig> vennConfigProvider, Provider<Typefaces> typefacesProvider) {
    this.routerProvider = routerProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.typefacesProvider = typefacesProvider;
  }

  public static MembersInjector<BrandLineItemView> create(Provider<Router> routerProvider,
      Provider<VennConfig> vennConfigProvider, Provider<Typefaces> typefacesProvider) {
    return new BrandLineItemView_MembersInjector(routerProvider, vennConfigProvider, typefacesProvider);
  }

  @Override
  public void injectMembers(BrandLineItemView instance) {
    // Fields are set in this order. No setter checks for null, so a null from a provider is stored
    // as it is.
    injectRouter(instance, routerProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
  }

  /**
   * Static, so a caller that already holds a Router can set the field without going through the
   * providers.
   */
  public static void injectRouter(BrandLineItemView instance, Router router) {
    instance.router = router;
  }

  public static void injectVennConfig(BrandLineItemView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectTypefaces(BrandLineItemView instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }
}
