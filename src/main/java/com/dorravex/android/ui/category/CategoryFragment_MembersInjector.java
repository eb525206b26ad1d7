/*
 * Fills the six dependency fields of a CategoryFragment the same way the activity injector does.
 * The constructor and create store one Provider per dependency, and injectMembers fetches a value
 * from each and passes it to a static setter that assigns the fragment's field directly. Unlike
 * the activity, the fragment gets no sorted products service and no filter state, so those two are
 * neither held nor injected here.
 */
package com.dorravex.android.ui.category;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.data.CategoriesService;
import com.dorravex.android.ui.data.ProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<CategoriesService> categoriesServiceProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductCellRowContext> productCellRowContextProvider;

  private final Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  /**
   * Keeps the providers unresolved, so nothing is fetched until injectMembers is called.
   */
  public CategoryFragment_MembersInjector(Provider<ProductsService> productsServiceProvider,
      Provider<CategoriesService> categoriesServiceProvider, Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider,
      Provider<ProductCellRowContext> productCellRowContextProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    this.productsServiceProvider = productsServiceProvider;
    this.categoriesServiceProvider = categoriesServiceProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
    this.productCellRowContextProvider = productCellRowContextProvider;
    this.imagePreferenceContextProvider = imagePreferenceContextProvider;
  }

  /**
   * Builds a new injector on each call, so injectors are not shared.
   */
  public static MembersInjector<CategoryFragment> create(
      Provider<ProductsService> productsServiceProvider,
      Provider<CategoriesService> categoriesServiceProvider, Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider,
      Provider<ProductCellRowContext> productCellRowContextProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    return new CategoryFragment_MembersInjector(productsServiceProvider, categoriesServiceProvider, vennConfigProvider, routerProvider, productCellRowContextProvider, imagePreferenceContextProvider);
  }

  /**
   * Runs the six provider lookups in a fixed order and writes each result immediately, so a
   * failure in one lookup leaves the earlier fields set and the later ones untouched. Calling it
   * again on the same fragment fetches new values from the providers and overwrites every field.
   */
  @Override
  public void injectMembers(CategoryFragment instance) {
    injectProductsService(instance, productsServiceProvider.get());
    injectCategoriesService(instance, categoriesServiceProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectProductCellRowContext(instance, productCellRowContextProvider.get());
    injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
  }

  /**
   * The setters do no checks: the passed value, even null, replaces the current field value.
   */
  public static void injectProductsService(CategoryFragment instance,
      ProductsService productsService) {
    instance.productsService = productsService;
  }

  public static void injectCategoriesService(CategoryFragment instance,
      CategoriesService categoriesService) {
    instance.categoriesService = categoriesService;
  }

  public static void injectVennConfig(CategoryFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectRouter(CategoryFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectProductCellRowContext(CategoryFragment instance,
      ProductCellRowContext productCellRowContext) {
    instance.productCellRowContext = productCellRowContext;
  }

  public static void injectImagePreferenceContext(CategoryFragment instance,
      ImagePreferenceContext imagePreferenceContext) {
    instance.imagePreferenceContext = imagePreferenceContext;
  }
}
