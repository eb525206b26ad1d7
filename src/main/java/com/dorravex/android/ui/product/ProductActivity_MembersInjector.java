/*
 * Fills nine fields of an existing ProductActivity for Dagger: products service, recently viewed
 * service, config, module factory, product context, gallery position tracker, typefaces, button
 * linker and product variation context. The injector keeps one final Provider per field, and
 * injectMembers asks each once, in that order, handing the result to a static setter that writes
 * the activity's field. A variation context is built from its own ProductContext, so the
 * activity's product context and the one inside its variation context may or may not be the same
 * object, depending on how the two Providers are bound.
 */
package com.dorravex.android.ui.product;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.data.ProductsService;
import com.dorravex.android.ui.module.ModuleFactory;
import com.dorravex.android.ui.module.widget.ButtonLinker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductActivity_MembersInjector
    implements MembersInjector<ProductActivity> {
  /**
   * The nine Providers are stored as passed; none is asked for a value until injectMembers, so
   * building the injector creates none of the dependencies.
   */
  private final Provider<ProductsService> productsServiceProvider;
  private final Provider<RecentlyViewedService> recentlyViewedServiceProvider;
  private final Provider<VennConfig> vennConfigProvider;
  private final Provider<ModuleFactory> moduleFactoryProvider;
  private final Provider<ProductContext> productContextProvider;
  private final Provider<ProductGalleryPositionTracker> galleryPositionTrackerProvider;
  private final Provider<Typefaces> typefacesProvider;
  private final Provider<ButtonLinker> buttonLinkerProvider;
  private final Provider<ProductVariationContext> productVariationContextProvider;

  public ProductActivity_MembersInjector(
      Provider<ProductsService> productsServiceProvider,
      Provider<RecentlyViewedService> recentlyViewedServiceProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<ModuleFactory> moduleFactoryProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductGalleryPositionTracker> galleryPositionTrackerProvider,
      Provider<Typefaces> typefacesProvider,
      Provider<ButtonLinker> buttonLinkerProvider,
      Provider<ProductVariationContext> productVariationContextProvider) {
    this.productsServiceProvider = productsServiceProvider;
    this.recentlyViewedServiceProvider = recentlyViewedServiceProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.moduleFactoryProvider = moduleFactoryProvider;
    this.productContextProvider = productContextProvider;
    this.galleryPositionTrackerProvider = galleryPositionTrackerProvider;
    this.typefacesProvider = typefacesProvider;
    this.buttonLinkerProvider = buttonLinkerProvider;
    this.productVariationContextProvider = productVariationContextProvider;
  }

  /**
   * Returns a new injector on every call, passing the Providers on in the constructor's order.
   */
  public static MembersInjector<ProductActivity> create(
      Provider<ProductsService> productsServiceProvider,
      Provider<RecentlyViewedService> recentlyViewedServiceProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<ModuleFactory> moduleFactoryProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductGalleryPositionTracker> galleryPositionTrackerProvider,
      Provider<Typefaces> typefacesProvider,
      Provider<ButtonLinker> buttonLinkerProvider,
      Provider<ProductVariationContext> productVariationContextProvider) {
    return new ProductActivity_MembersInjector(
        productsServiceProvider,
        recentlyViewedServiceProvider,
        vennConfigProvider,
        moduleFactoryProvider,
        productContextProvider,
        galleryPositionTrackerProvider,
        typefacesProvider,
        buttonLinkerProvider,
        productVariationContextProvider);
  }

  /**
   * The calls below run in a fixed order; if one get() throws, the fields before it are written
   * and those after keep their earlier values. A second call replaces all nine.
   */
  @Override
  public void injectMembers(ProductActivity instance) {
    injectProductsService(instance, productsServiceProvider.get());
    injectRecentlyViewedService(instance, recentlyViewedServiceProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectModuleFactory(instance, moduleFactoryProvider.get());
    // Writing the product context first does not feed it to the variation context below; that
    // object comes whole from its own Provider.
    injectProductContext(instance, productContextProvider.get());
    injectGalleryPositionTracker(instance, galleryPositionTrackerProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectButtonLinker(instance, buttonLinkerProvider.get());
    injectProductVariationContext(instance, productVariationContextProvider.get());
  }

  /**
   * Each static setter stores the value as given, null included, and can set one field without
   * building the injector.
   */
  public static void injectProductsService(
      ProductActivity instance, ProductsService productsService) {
    instance.productsService = productsService;
  }

  public static void injectRecentlyViewedService(ProductActivity instance,
      RecentlyViewedService recentlyViewedService) {
    instance.recentlyViewedService = recentlyViewedService;
  }

  public static void injectVennConfig(ProductActivity instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectModuleFactory(ProductActivity instance, ModuleFactory moduleFactory) {
    instance.moduleFactory = moduleFactory;
  }

  public static void injectProductContext(
      ProductActivity instance, ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectGalleryPositionTracker(ProductActivity instance,
      ProductGalleryPositionTracker galleryPositionTracker) {
    instance.galleryPositionTracker = galleryPositionTracker;
  }

  public static void injectTypefaces(ProductActivity instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  public static void injectButtonLinker(ProductActivity instance, ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }

  /**
   * Last setter run by injectMembers, so every other field is already written when this one is.
   */
  public static void injectProductVariationContext(ProductActivity instance,
      ProductVariationContext productVariationContext) {
    instance.productVariationContext = productVariationContext;
  }
}
