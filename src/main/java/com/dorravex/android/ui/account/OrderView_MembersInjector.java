/*
 * Sets the router field of an existing OrderView from a stored Provider each time injectMembers
 * runs. injectRouter is the bare assignment and can be called on its own.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.ui.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderView_MembersInjector implements MembersInjector<OrderView> {
  private final Provider<Router> routerProvider;

  public OrderView_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<OrderView> create(Provider<Router> routerProvider) {
    return new OrderView_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(OrderView instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Needs OrderView.router to be visible from this package, and applies no null check.
   */
  public static void injectRouter(OrderView instance, Router router) {
    instance.router = router;
  }
}
