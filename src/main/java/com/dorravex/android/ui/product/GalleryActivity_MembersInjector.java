/*
 * Fills three fields of an existing GalleryActivity: products service, gallery position tracker
 * and image preference context. The constructor or create stores one Provider per field, and
 * injectMembers pulls a value from each in that order and passes it to the matching static setter,
 * which writes the field directly.
 */
package com.dorravex.android.ui.product;

import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.data.ProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivity_MembersInjector
    implements MembersInjector<GalleryActivity> {
  private final Provider<ProductsService> productsServiceProvider;
  private final Provider<ProductGalleryPositionTracker> galleryPositionTrackerProvider;
  private final Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  public GalleryActivity_MembersInjector(Provider<ProductsService> productsServiceProvider,
      Provider<ProductGalleryPositionTracker> galleryPositionTrackerProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    this.productsServiceProvider = productsServiceProvider;
    this.galleryPositionTrackerProvider = galleryPositionTrackerProvider;
    this.imagePreferenceContextProvider = imagePreferenceContextProvider;
  }

  /**
   * Builds a new injector on every call; it only stores the three Providers and asks none of them
   * for a value until injectMembers runs.
   */
  public static MembersInjector<GalleryActivity> create(
      Provider<ProductsService> productsServiceProvider,
      Provider<ProductGalleryPositionTracker> galleryPositionTrackerProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    return new GalleryActivity_MembersInjector(
        productsServiceProvider,
        galleryPositionTrackerProvider,
        imagePreferenceContextProvider);
  }

  /**
   * If a Provider's get() throws, the fields set before it stay set and the later ones keep their
   * prior values, since nothing is rolled back.
   */
  @Override
  public void injectMembers(GalleryActivity instance) {
    injectProductsService(instance, productsServiceProvider.get());
    injectGalleryPositionTracker(instance, galleryPositionTrackerProvider.get());
    injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
  }

  /**
   * Static so a caller can set this one field without building the injector; the value is stored
   * as given, null included.
   */
  public static void injectProductsService(
      GalleryActivity instance, ProductsService productsService) {
    instance.productsService = productsService;
  }

  public static void injectGalleryPositionTracker(GalleryActivity instance,
      ProductGalleryPositionTracker galleryPositionTracker) {
    instance.galleryPositionTracker = galleryPositionTracker;
  }

  public static void injectImagePreferenceContext(GalleryActivity instance,
      ImagePreferenceContext imagePreferenceContext) {
    instance.imagePreferenceContext = imagePreferenceContext;
  }
}
