/*
 * Sets the Router field of a SubCategoryGrid from one provider, calling get on every injection, so
 * the grid receives whatever the provider's binding yields at that moment.
 */
package com.dorravex.android.ui.discover;

import com.dorravex.android.ui.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubCategoryGrid_MembersInjector implements MembersInjector<SubCategoryGrid> {
  private final Provider<Router> routerProvider;

  public SubCategoryGrid_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SubCategoryGrid> create(Provider<Router> routerProvider) {
    return new SubCategoryGrid_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(SubCategoryGrid instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Writes the field without checks, so a null router is stored as is.
   */
  public static void injectRouter(SubCategoryGrid instance, Router router) {
    instance.router = router;
  }
}
