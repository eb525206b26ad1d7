/*
 * Sets the VennConfig and Router fields of a CategoryRowView in place: create wraps two providers,
 * and injectMembers pulls one value from each and assigns it through the matching static setter.
 */
package com.dorravex.android.ui.discover;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryRowView_MembersInjector implements MembersInjector<CategoryRowView> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Router> routerProvider;

  public CategoryRowView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CategoryRowView> create(Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider) {
    return new CategoryRowView_MembersInjector(vennConfigProvider, routerProvider);
  }

  @Override
  public void injectMembers(CategoryRowView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * This is a plain assignment with no null check, so a provider that yields null leaves the field
   * null, and any failure shows up only later when the view uses it.
   */
  public static void injectVennConfig(CategoryRowView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectRouter(CategoryRowView instance, Router router) {
    instance.router = router;
  }
}
