/*
 * Supplies a BookmarkToolbarButtonView with its configuration and router: injectMembers fetches
 * one value from each provider, configuration first, and stores it through the static setter for
 * that field.
 */
package com.dorravex.android.ui.common.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkToolbarButtonView_MembersInjector implements MembersInjector<BookmarkToolbarButtonView> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Router> routerProvider;

  /**
   * Both providers are kept as given with no null check, so a null provider only fails later, when
   * injectMembers calls get() on it.
   */
  public BookmarkToolbarButtonView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BookmarkToolbarButtonView> create(
      Provider<VennConfig> vennConfigProvider, Provider<Router> routerProvider) {
    return new BookmarkToolbarButtonView_MembersInjector(vennConfigProvider, routerProvider);
  }

  @Override
  public void injectMembers(BookmarkToolbarButtonView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectVennConfig(BookmarkToolbarButtonView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  /**
   * Can be called on its own to replace just the router, leaving the configuration as it was.
   */
  public static void injectRouter(BookmarkToolbarButtonView instance, Router router) {
    instance.router = router;
  }
}
