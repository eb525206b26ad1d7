/*
 * Fills the activity, posts service and router fields of a VFourSixty. injectMembers asks each of
 * the three stored providers for a value, in the order activity, service, router. It passes each
 * value to a static setter that assigns the field directly.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.data.ShoppableInstagramPostsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VFourSixty_MembersInjector implements MembersInjector<VFourSixty> {
  private final Provider<BaseActivity> baseActivityProvider;

  /**
   * Unlike the grid injector, this provider is used for an immediate get(). The service is
   * requested as soon as injectMembers runs, not on first use.
   */
  private final Provider<ShoppableInstagramPostsService> shoppableInstagramPostsServiceProvider;

  private final Provider<Router> routerProvider;

  public VFourSixty_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<ShoppableInstagramPostsService> shoppableInstagramPostsServiceProvider,
      Provider<Router> routerProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.shoppableInstagramPostsServiceProvider = shoppableInstagramPostsServiceProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<VFourSixty> create(Provider<BaseActivity> baseActivityProvider,
      Provider<ShoppableInstagramPostsService> shoppableInstagramPostsServiceProvider,
      Provider<Router> routerProvider) {
    return new VFourSixty_MembersInjector(baseActivityProvider, shoppableInstagramPostsServiceProvider, routerProvider);
  }

  @Override
  public void injectMembers(VFourSixty instance) {
    injectBaseActivity(instance, baseActivityProvider.get());
    // Any cost or failure in creating the service happens here, during injection. If this call
    // throws, the router is never set.
    injectShoppableInstagramPostsService(instance, shoppableInstagramPostsServiceProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectBaseActivity(VFourSixty instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectShoppableInstagramPostsService(VFourSixty instance,
      ShoppableInstagramPostsService shoppableInstagramPostsService) {
    instance.shoppableInstagramPostsService = shoppableInstagramPostsService;
  }

  public static void injectRouter(VFourSixty instance, Router router) {
    instance.router = router;
  }
}
