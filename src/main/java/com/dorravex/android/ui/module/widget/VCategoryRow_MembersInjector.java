/*
 * Finishes setting up a VCategoryRow by filling six fields: configuration, products and categories
 * services, the hosting activity, typefaces and a router. Six providers are captured in the
 * constructor or create, and injectMembers calls each once, in that fixed order, passing every
 * result to a static method that assigns one field. Those methods can also be called directly to
 * set a single field from a ready value.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.data.CategoriesService;
import com.dorravex.android.ui.data.ProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VCategoryRow_MembersInjector implements MembersInjector<VCategoryRow> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<CategoriesService> categoriesServiceProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<Typefaces> typefacesProvider;

  private final Provider<Router> routerProvider;

  /**
   * create and this constructor list the providers in the same order; each is stored unchanged and
   * not called until injection.
   */
  public VCategoryRow_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<CategoriesService> categoriesServiceProvider,
      Provider<BaseActivity> baseActivityProvider, Provider<Typefaces> typefacesProvider,
      Provider<Router> routerProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.productsServiceProvider = productsServiceProvider;
    this.categoriesServiceProvider = categoriesServiceProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.typefacesProvider = typefacesProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<VCategoryRow> create(Provider<VennConfig> vennConfigProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<CategoriesService> categoriesServiceProvider,
      Provider<BaseActivity> baseActivityProvider, Provider<Typefaces> typefacesProvider,
      Provider<Router> routerProvider) {
    return new VCategoryRow_MembersInjector(vennConfigProvider, productsServiceProvider, categoriesServiceProvider, baseActivityProvider, typefacesProvider, routerProvider);
  }

  @Override
  public void injectMembers(VCategoryRow instance) {
    // Each injectMembers call requests results from all six providers again; a throw partway
    // leaves the fields before it set and the rest, ending with router, untouched.
    injectVennConfig(instance, vennConfigProvider.get());
    injectProductsService(instance, productsServiceProvider.get());
    injectCategoriesService(instance, categoriesServiceProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectVennConfig(VCategoryRow instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectProductsService(VCategoryRow instance,
      ProductsService productsService) {
    // Direct assignment with no null check; an injected null replaces any earlier value.
    instance.productsService = productsService;
  }

  public static void injectCategoriesService(VCategoryRow instance,
      CategoriesService categoriesService) {
    instance.categoriesService = categoriesService;
  }

  public static void injectBaseActivity(VCategoryRow instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectTypefaces(VCategoryRow instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  public static void injectRouter(VCategoryRow instance, Router router) {
    // router is the last field written, so it is only set once all five earlier providers have
    // succeeded.
    instance.router = router;
  }
}
