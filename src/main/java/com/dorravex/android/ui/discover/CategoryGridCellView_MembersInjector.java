/*
 * Assigns a VennConfig and a Router to a CategoryGridCellView that already exists, reading each
 * from its provider at injection time rather than when this injector is built.
 */
package com.dorravex.android.ui.discover;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryGridCellView_MembersInjector implements MembersInjector<CategoryGridCellView> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Router> routerProvider;

  public CategoryGridCellView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Router> routerProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CategoryGridCellView> create(
      Provider<VennConfig> vennConfigProvider, Provider<Router> routerProvider) {
    return new CategoryGridCellView_MembersInjector(vennConfigProvider, routerProvider);
  }

  /**
   * Each call fetches fresh values from the providers, so two injected cell views share instances
   * only if the bindings behind the providers return the same object.
   */
  @Override
  public void injectMembers(CategoryGridCellView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectVennConfig(CategoryGridCellView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectRouter(CategoryGridCellView instance, Router router) {
    instance.router = router;
  }
}
