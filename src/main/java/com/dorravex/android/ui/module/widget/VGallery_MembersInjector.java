/*
 * Fills the six dependency fields of a VGallery: the activity, the app config, the product and
 * variation contexts, a gallery position tracker and an image preference context. One Provider is
 * held per field. injectMembers fetches a value from each provider in that order and passes it to
 * a static setter that assigns the field on the gallery. The injector caches nothing, so whether
 * galleries share one tracker or context object depends entirely on the scoping of the providers
 * given to the constructor. The static setters let a caller set any single field directly, without
 * going through a provider.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.product.ProductContext;
import com.dorravex.android.ui.product.ProductGalleryPositionTracker;
import com.dorravex.android.ui.product.ProductVariationContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VGallery_MembersInjector implements MembersInjector<VGallery> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<ProductContext> productContextProvider;

  private final Provider<ProductVariationContext> productVariationContextProvider;

  /**
   * This field is named galleryPositionTracker rather than after its type; the setter and the
   * target field use the same shorter name.
   */
  private final Provider<ProductGalleryPositionTracker> galleryPositionTrackerProvider;

  private final Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  public VGallery_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<VennConfig> vennConfigProvider, Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<ProductGalleryPositionTracker> galleryPositionTrackerProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.productContextProvider = productContextProvider;
    this.productVariationContextProvider = productVariationContextProvider;
    this.galleryPositionTrackerProvider = galleryPositionTrackerProvider;
    this.imagePreferenceContextProvider = imagePreferenceContextProvider;
  }

  /**
   * Forwards the six providers to the constructor in the same order; no provider is called here.
   */
  public static MembersInjector<VGallery> create(Provider<BaseActivity> baseActivityProvider,
      Provider<VennConfig> vennConfigProvider, Provider<ProductContext> productContextProvider,
      Provider<ProductVariationContext> productVariationContextProvider,
      Provider<ProductGalleryPositionTracker> galleryPositionTrackerProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    return new VGallery_MembersInjector(baseActivityProvider, vennConfigProvider, productContextProvider, productVariationContextProvider, galleryPositionTrackerProvider, imagePreferenceContextProvider);
  }

  @Override
  public void injectMembers(VGallery instance) {
    // If a provider throws part-way through, say the fourth (productVariationContext),
    // baseActivity, vennConfig and productContext are already set and the last three fields are
    // left untouched.
    injectBaseActivity(instance, baseActivityProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectProductContext(instance, productContextProvider.get());
    injectProductVariationContext(instance, productVariationContextProvider.get());
    injectGalleryPositionTracker(instance, galleryPositionTrackerProvider.get());
    injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
  }

  public static void injectBaseActivity(VGallery instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectVennConfig(VGallery instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectProductContext(VGallery instance, ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectProductVariationContext(VGallery instance,
      ProductVariationContext productVariationContext) {
    instance.productVariationContext = productVariationContext;
  }

  /**
   * Plain assignment with no null check; the gallery field ends up holding exactly what is passed.
   */
  public static void injectGalleryPositionTracker(VGallery instance,
      ProductGalleryPositionTracker galleryPositionTracker) {
    instance.galleryPositionTracker = galleryPositionTracker;
  }

  public static void injectImagePreferenceContext(VGallery instance,
      ImagePreferenceContext imagePreferenceContext) {
    instance.imagePreferenceContext = imagePreferenceContext;
  }
}
