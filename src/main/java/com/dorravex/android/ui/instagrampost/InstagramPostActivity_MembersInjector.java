/*
 * Gives an InstagramPostActivity its posts service, router and right-to-left helper. Each
 * dependency has a stored Provider, and injectMembers fetches the three values in order and
 * assigns them through static helpers that write the activity's fields directly, which requires
 * those fields to be accessible from this package.
 */
package com.dorravex.android.ui.instagrampost;

import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.common.RightToLeftUtil;
import com.dorravex.android.ui.data.ShoppableInstagramPostsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstagramPostActivity_MembersInjector implements MembersInjector<InstagramPostActivity> {
  private final Provider<ShoppableInstagramPostsService> instagramPostsServiceProvider;

  private final Provider<Router> routerProvider;

  private final Provider<RightToLeftUtil> rightToLeftUtilProvider;

  public InstagramPostActivity_MembersInjector(
      Provider<ShoppableInstagramPostsService> instagramPostsServiceProvider,
      Provider<Router> routerProvider, Provider<RightToLeftUtil> rightToLeftUtilProvider) {
    this.instagramPostsServiceProvider = instagramPostsServiceProvider;
    this.routerProvider = routerProvider;
    this.rightToLeftUtilProvider = rightToLeftUtilProvider;
  }

  /**
   * Equivalent to calling the constructor and adds no caching, so each call yields a separate
   * injector that shares the given providers.
   */
  public static MembersInjector<InstagramPostActivity> create(
      Provider<ShoppableInstagramPostsService> instagramPostsServiceProvider, Provider<Router> routerProvider, Provider<RightToLeftUtil> rightToLeftUtilProvider) {
    return new InstagramPostActivity_MembersInjector(instagramPostsServiceProvider, routerProvider, rightToLeftUtilProvider);
  }

  /**
   * The posts service is fetched first, so if its provider throws, the router and helper are never
   * requested and stay unassigned on the activity.
   */
  @Override
  public void injectMembers(InstagramPostActivity instance) {
    injectInstagramPostsService(instance, instagramPostsServiceProvider.get());
    injectRouter(instance, routerProvider.get());
    injectRightToLeftUtil(instance, rightToLeftUtilProvider.get());
  }

  public static void injectInstagramPostsService(InstagramPostActivity instance,
      ShoppableInstagramPostsService instagramPostsService) {
    instance.instagramPostsService = instagramPostsService;
  }

  public static void injectRouter(InstagramPostActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectRightToLeftUtil(InstagramPostActivity instance,
      RightToLeftUtil rightToLeftUtil) {
    instance.rightToLeftUtil = rightToLeftUtil;
  }
}
