/*
 * Fills the four dependency fields of a VCustomImageGrid. Three fields receive ready objects
 * fetched from their providers at injection time. The posts service field receives a Lazy wrapper
 * instead, so the service itself is not requested until the grid first asks the wrapper for it.
 * The static setters write directly into the target's fields and can be called on their own with
 * values already in hand.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.common.BaseActivity;
import com.dorravex.android.ui.data.ShoppableInstagramPostsService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class VCustomImageGrid_MembersInjector implements MembersInjector<VCustomImageGrid> {
  private final Provider<Router> routerProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<ButtonLinker> buttonLinkerProvider;

  /**
   * Despite "Lazy" in its name, this holds a plain Provider; the Lazy is only made from it inside
   * injectMembers.
   */
  private final Provider<ShoppableInstagramPostsService> shoppableInstagramPostsServiceLazyProvider;

  public VCustomImageGrid_MembersInjector(Provider<Router> routerProvider,
      Provider<BaseActivity> baseActivityProvider, Provider<ButtonLinker> buttonLinkerProvider,
      Provider<ShoppableInstagramPostsService> shoppableInstagramPostsServiceLazyProvider) {
    this.routerProvider = routerProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.buttonLinkerProvider = buttonLinkerProvider;
    this.shoppableInstagramPostsServiceLazyProvider = shoppableInstagramPostsServiceLazyProvider;
  }

  public static MembersInjector<VCustomImageGrid> create(Provider<Router> routerProvider,
      Provider<BaseActivity> baseActivityProvider, Provider<ButtonLinker> buttonLinkerProvider,
      Provider<ShoppableInstagramPostsService> shoppableInstagramPostsServiceLazyProvider) {
    return new VCustomImageGrid_MembersInjector(routerProvider, baseActivityProvider, buttonLinkerProvider, shoppableInstagramPostsServiceLazyProvider);
  }

  @Override
  public void injectMembers(VCustomImageGrid instance) {
    injectRouter(instance, routerProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
    injectButtonLinker(instance, buttonLinkerProvider.get());
    // DoubleCheck.lazy wraps the provider so that the first get() on the wrapper calls the
    // provider once, and later calls return that same cached object. A new wrapper is made on
    // every injectMembers call, so each injected grid gets its own cache.
    injectShoppableInstagramPostsServiceLazy(instance, DoubleCheck.lazy(shoppableInstagramPostsServiceLazyProvider));
  }

  public static void injectRouter(VCustomImageGrid instance, Router router) {
    instance.router = router;
  }

  public static void injectBaseActivity(VCustomImageGrid instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }

  public static void injectButtonLinker(VCustomImageGrid instance, ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }

  public static void injectShoppableInstagramPostsServiceLazy(VCustomImageGrid instance,
      Lazy<ShoppableInstagramPostsService> shoppableInstagramPostsServiceLazy) {
    instance.shoppableInstagramPostsServiceLazy = shoppableInstagramPostsServiceLazy;
  }
}
