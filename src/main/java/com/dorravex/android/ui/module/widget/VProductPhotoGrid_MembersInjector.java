/*
 * Fills five fields of a VProductPhotoGrid, holding Router, BaseActivity, ProductContext,
 * ProductRecommendationsService and ImagePreferenceContext, through Dagger's MembersInjector
 * interface. The injector holds one Provider per field, set up by create or the constructor. Each
 * injectMembers call reads all five in a fixed order and passes each value to a static inject
 * method that only assigns the field. The static methods also serve as direct setters for callers
 * that already have a value.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.data.ProductRecommendationsService;
import com.dorravex.android.ui.product.ProductContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VProductPhotoGrid_MembersInjector
    implements MembersInjector<VProductPhotoGrid> {
  private final Provider<Router> routerProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<ProductContext> productContextProvider;

  private final Provider<ProductRecommendationsService> productRecommendationsServiceProvider;

  private final Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  /**
   * The constructor and create take the providers in the same order. Each has its own type
   * argument, so swapped arguments are rejected at compile time.
   */
  public VProductPhotoGrid_MembersInjector(Provider<Router> routerProvider,
      Provider<BaseActivity> baseActivityProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductRecommendationsService> productRecommendationsServiceProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    this.routerProvider = routerProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.productContextProvider = productContextProvider;
    this.productRecommendationsServiceProvider = productRecommendationsServiceProvider;
    this.imagePreferenceContextProvider = imagePreferenceContextProvider;
  }

  public static MembersInjector<VProductPhotoGrid> create(Provider<Router> routerProvider,
      Provider<BaseActivity> baseActivityProvider,
      Provider<ProductContext> productContextProvider,
      Provider<ProductRecommendationsService> productRecommendationsServiceProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    return new VProductPhotoGrid_MembersInjector(routerProvider, baseActivityProvider, productContextProvider, productRecommendationsServiceProvider, imagePreferenceContextProvider);
  }

  @Override
  public void injectMembers(VProductPhotoGrid instance) {
    // router is read and written first and imagePreferenceContext last. If
    // productRecommendationsServiceProvider throws, the first three fields are set and the last
    // two keep their earlier values.
    injectRouter(instance, routerProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
    injectProductContext(instance, productContextProvider.get());
    injectProductRecommendationsService(instance, productRecommendationsServiceProvider.get());
    injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
  }

  /**
   * Writing instance.router directly requires the field to be visible from this package.
   */
  public static void injectRouter(VProductPhotoGrid instance, Router router) {
    instance.router = router;
  }

  public static void injectBaseActivity(VProductPhotoGrid instance,
      BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectProductContext(VProductPhotoGrid instance,
      ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectProductRecommendationsService(VProductPhotoGrid instance,
      ProductRecommendationsService productRecommendationsService) {
    // There is no null check: whatever the provider returns, including null, becomes the field
    // value.
    instance.productRecommendationsService = productRecommendationsService;
  }

  public static void injectImagePreferenceContext(VProductPhotoGrid instance,
      ImagePreferenceContext imagePreferenceContext) {
    instance.imagePreferenceContext = imagePreferenceContext;
  }
}
