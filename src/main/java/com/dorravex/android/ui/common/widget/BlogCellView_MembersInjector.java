/*
 * Injects two fields into a BlogCellView, drawing one value from each provider on every
 * injectMembers call. Its VennConfig comes from app.venn.core, and its router provider yields an
 * AppNavigator, unlike the Router taken by the toolbar button injectors in this package.
 */
package com.dorravex.android.ui.common.widget;

import app.calendar.AppNavigator;
import app.venn.core.VennConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlogCellView_MembersInjector implements MembersInjector<BlogCellView> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<AppNavigator> routerProvider;

  public BlogCellView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<AppNavigator> routerProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BlogCellView> create(Provider<VennConfig> vennConfigProvider,
      Provider<AppNavigator> routerProvider) {
    return new BlogCellView_MembersInjector(vennConfigProvider, routerProvider);
  }

  @Override
  public void injectMembers(BlogCellView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectVennConfig(BlogCellView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  /**
   * The field named router takes an AppNavigator, so its declared type in BlogCellView must accept
   * one.
   */
  public static void injectRouter(BlogCellView instance, AppNavigator router) {
    instance.router = router;
  }
}
