/*
 * Fills the six dependency fields of an InstagramDottedImageView after the view already exists,
 * following Dagger's MembersInjector contract. The constructor and create keep one Provider per
 * dependency, and injectMembers asks each provider for a value and passes it to a matching static
 * inject method that writes straight into the view's field. Because those writes reach the fields
 * directly, the view's fields must be visible from this package, and the view can only rely on
 * them once injectMembers has run.
 */
package com.dorravex.android.ui.instagrampost;

import com.dorravex.android.application.Analytics;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.common.RightToLeftUtil;
import com.dorravex.android.ui.data.ProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstagramDottedImageView_MembersInjector implements MembersInjector<InstagramDottedImageView> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<RightToLeftUtil> rightToLeftUtilProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductsService> productServiceProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  /**
   * Providers are stored as passed, with no null check, so a null provider fails only later, when
   * injectMembers calls its get.
   */
  public InstagramDottedImageView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<RightToLeftUtil> rightToLeftUtilProvider, Provider<Analytics> analyticsProvider,
      Provider<Router> routerProvider, Provider<ProductsService> productServiceProvider,
      Provider<BaseActivity> baseActivityProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.rightToLeftUtilProvider = rightToLeftUtilProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
    this.productServiceProvider = productServiceProvider;
    this.baseActivityProvider = baseActivityProvider;
  }

  /**
   * Only wraps the constructor, so the two are interchangeable and take the same arguments in the
   * same order.
   */
  public static MembersInjector<InstagramDottedImageView> create(
      Provider<VennConfig> vennConfigProvider, Provider<RightToLeftUtil> rightToLeftUtilProvider,
      Provider<Analytics> analyticsProvider, Provider<Router> routerProvider,
      Provider<ProductsService> productServiceProvider,
      Provider<BaseActivity> baseActivityProvider) {
    return new InstagramDottedImageView_MembersInjector(vennConfigProvider, rightToLeftUtilProvider, analyticsProvider, routerProvider, productServiceProvider, baseActivityProvider);
  }

  /**
   * Every call asks each provider afresh, so whether the view receives shared or new objects
   * depends on the providers' own bindings. Assignments run top to bottom, and if one provider's
   * get throws, the fields set before it keep their new values while the later ones stay
   * untouched.
   */
  @Override
  public void injectMembers(InstagramDottedImageView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectRightToLeftUtil(instance, rightToLeftUtilProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRouter(instance, routerProvider.get());
    injectProductService(instance, productServiceProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
  }

  /**
   * Each static inject method writes one field without consulting a provider, so a caller can set
   * a single dependency directly; a null instance throws NullPointerException on the assignment.
   */
  public static void injectVennConfig(InstagramDottedImageView instance,
      VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectRightToLeftUtil(InstagramDottedImageView instance,
      RightToLeftUtil rightToLeftUtil) {
    instance.rightToLeftUtil = rightToLeftUtil;
  }

  public static void injectAnalytics(InstagramDottedImageView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRouter(InstagramDottedImageView instance, Router router) {
    instance.router = router;
  }

  public static void injectProductService(InstagramDottedImageView instance,
      ProductsService productService) {
    instance.productService = productService;
  }

  public static void injectBaseActivity(InstagramDottedImageView instance,
      BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }
}
