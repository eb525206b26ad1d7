/*
 * Supplies an InstagramFeedViewHolder with its router, right-to-left helper, analytics, products
 * service and base activity. One Provider is stored per dependency, and each injectMembers call
 * pulls a value from every provider in a fixed order and writes it through a static helper that
 * assigns the holder's field directly. The holder therefore depends on injectMembers having run
 * before it reads those fields.
 */
package com.dorravex.android.ui.instagrampost;

import com.dorravex.android.application.Analytics;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.common.RightToLeftUtil;
import com.dorravex.android.ui.data.ProductsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstagramFeedViewHolder_MembersInjector implements MembersInjector<InstagramFeedViewHolder> {
  private final Provider<Router> routerProvider;

  private final Provider<RightToLeftUtil> rightToLeftUtilProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ProductsService> productsServiceProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  /**
   * Only records the providers and calls none of them, so no dependency is obtained until a holder
   * is actually injected.
   */
  public InstagramFeedViewHolder_MembersInjector(Provider<Router> routerProvider,
      Provider<RightToLeftUtil> rightToLeftUtilProvider, Provider<Analytics> analyticsProvider,
      Provider<ProductsService> productsServiceProvider,
      Provider<BaseActivity> baseActivityProvider) {
    this.routerProvider = routerProvider;
    this.rightToLeftUtilProvider = rightToLeftUtilProvider;
    this.analyticsProvider = analyticsProvider;
    this.productsServiceProvider = productsServiceProvider;
    this.baseActivityProvider = baseActivityProvider;
  }

  public static MembersInjector<InstagramFeedViewHolder> create(
      Provider<Router> routerProvider, Provider<RightToLeftUtil> rightToLeftUtilProvider,
      Provider<Analytics> analyticsProvider, Provider<ProductsService> productsServiceProvider,
      Provider<BaseActivity> baseActivityProvider) {
    return new InstagramFeedViewHolder_MembersInjector(routerProvider, rightToLeftUtilProvider, analyticsProvider, productsServiceProvider, baseActivityProvider);
  }

  /**
   * Makes five get calls per holder, so with many holders the providers are reached again each
   * time, and whether they return the same object depends on how each binding is scoped. A
   * throwing provider stops the sequence, leaving the earlier fields set and the later ones at
   * their prior values.
   */
  @Override
  public void injectMembers(InstagramFeedViewHolder instance) {
    injectRouter(instance, routerProvider.get());
    injectRightToLeftUtil(instance, rightToLeftUtilProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectProductsService(instance, productsServiceProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
  }

  /**
   * The static helpers assign without checking the value, so passing null clears that dependency
   * on the holder.
   */
  public static void injectRouter(InstagramFeedViewHolder instance, Router router) {
    instance.router = router;
  }

  public static void injectRightToLeftUtil(InstagramFeedViewHolder instance,
      RightToLeftUtil rightToLeftUtil) {
    instance.rightToLeftUtil = rightToLeftUtil;
  }

  public static void injectAnalytics(InstagramFeedViewHolder instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectProductsService(InstagramFeedViewHolder instance,
      ProductsService productsService) {
    instance.productsService = productsService;
  }

  public static void injectBaseActivity(InstagramFeedViewHolder instance,
      BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }
}
