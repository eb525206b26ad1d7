/*
 * Fills the dependency fields of a CategoryActivity. It keeps one Provider per dependency, and
 * injectMembers asks each provider for a value and passes it to a matching static setter that
 * writes straight into the activity's field. The constructor and create only store the eight
 * providers, so no value is fetched until injectMembers runs. Because the setters assign fields
 * directly, those fields on CategoryActivity must be visible from this package, and a setter can
 * also be called alone to set a single field.
 */
package com.dorravex.android.ui.category;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.data.CategoriesService;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.data.SortedProductsService;
import com.dorravex.android.ui.discover.FilterState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
  /**
   * Each provider field is final and set once in the constructor, and the injector reuses the same
   * providers for every activity it injects.
   */
  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<SortedProductsService> sortedProductsServiceProvider;

  private final Provider<CategoriesService> categoriesServiceProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<FilterState> filterStateProvider;

  private final Provider<ProductCellRowContext> productCellRowContextProvider;

  private final Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  /**
   * Stores the providers without calling them, so building this object resolves no dependency and
   * does not check for null providers.
   */
  public CategoryActivity_MembersInjector(Provider<ProductsService> productsServiceProvider,
      Provider<SortedProductsService> sortedProductsServiceProvider,
      Provider<CategoriesService> categoriesServiceProvider, Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider, Provider<FilterState> filterStateProvider,
      Provider<ProductCellRowContext> productCellRowContextProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    this.productsServiceProvider = productsServiceProvider;
    this.sortedProductsServiceProvider = sortedProductsServiceProvider;
    this.categoriesServiceProvider = categoriesServiceProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
    this.filterStateProvider = filterStateProvider;
    this.productCellRowContextProvider = productCellRowContextProvider;
    this.imagePreferenceContextProvider = imagePreferenceContextProvider;
  }

  /**
   * Returns a new injector on each call rather than a shared one, since every injector carries its
   * own set of providers.
   */
  public static MembersInjector<CategoryActivity> create(
      Provider<ProductsService> productsServiceProvider,
      Provider<SortedProductsService> sortedProductsServiceProvider,
      Provider<CategoriesService> categoriesServiceProvider, Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider, Provider<FilterState> filterStateProvider,
      Provider<ProductCellRowContext> productCellRowContextProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    return new CategoryActivity_MembersInjector(productsServiceProvider, sortedProductsServiceProvider, categoriesServiceProvider, vennConfigProvider, routerProvider, filterStateProvider, productCellRowContextProvider, imagePreferenceContextProvider);
  }

  /**
   * Calls get on each provider once per call, in the order shown, so each field receives whatever
   * its provider yields at that moment, whether that is a fresh object or a shared one. If
   * instance is null, the first provider is still called before the assignment throws
   * NullPointerException. If any get throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(CategoryActivity instance) {
    injectProductsService(instance, productsServiceProvider.get());
    injectSortedProductsService(instance, sortedProductsServiceProvider.get());
    injectCategoriesService(instance, categoriesServiceProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectFilterState(instance, filterStateProvider.get());
    injectProductCellRowContext(instance, productCellRowContextProvider.get());
    injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
  }

  /**
   * Each static setter stores its argument as is, null included, and overwrites any earlier value
   * of the field.
   */
  public static void injectProductsService(CategoryActivity instance,
      ProductsService productsService) {
    instance.productsService = productsService;
  }

  public static void injectSortedProductsService(CategoryActivity instance,
      SortedProductsService sortedProductsService) {
    instance.sortedProductsService = sortedProductsService;
  }

  public static void injectCategoriesService(CategoryActivity instance,
      CategoriesService categoriesService) {
    instance.categoriesService = categoriesService;
  }

  public static void injectVennConfig(CategoryActivity instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectRouter(CategoryActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectFilterState(CategoryActivity instance, FilterState filterState) {
    instance.filterState = filterState;
  }

  public static void injectProductCellRowContext(CategoryActivity instance,
      ProductCellRowContext productCellRowContext) {
    instance.productCellRowContext = productCellRowContext;
  }

  public static void injectImagePreferenceContext(CategoryActivity instance,
      ImagePreferenceContext imagePreferenceContext) {
    instance.imagePreferenceContext = imagePreferenceContext;
  }
}
