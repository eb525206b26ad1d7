/*
 * Fills the activity, router and product context fields of a VGalleryImage. The constructor and
 * the create factory only keep the three providers. injectMembers fetches from each provider once
 * per call and writes the values through static setters that assign the fields directly.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.product.ProductContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VGalleryImage_MembersInjector implements MembersInjector<VGalleryImage> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductContext> productContextProvider;

  public VGalleryImage_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<Router> routerProvider, Provider<ProductContext> productContextProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.routerProvider = routerProvider;
    this.productContextProvider = productContextProvider;
  }

  public static MembersInjector<VGalleryImage> create(Provider<BaseActivity> baseActivityProvider,
      Provider<Router> routerProvider, Provider<ProductContext> productContextProvider) {
    return new VGalleryImage_MembersInjector(baseActivityProvider, routerProvider, productContextProvider);
  }

  @Override
  public void injectMembers(VGalleryImage instance) {
    // Calling injectMembers twice on the same image fetches fresh values and overwrites all three
    // fields, so the later call wins.
    injectBaseActivity(instance, baseActivityProvider.get());
    injectRouter(instance, routerProvider.get());
    injectProductContext(instance, productContextProvider.get());
  }

  public static void injectBaseActivity(VGalleryImage instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectRouter(VGalleryImage instance, Router router) {
    instance.router = router;
  }

  /**
   * Plain assignment with no null check; a null productContext is stored as is.
   */
  public static void injectProductContext(VGalleryImage instance, ProductContext productContext) {
    instance.productContext = productContext;
  }
}
