/*
 * Fills a CategoryCellView's router, typefaces and configuration fields from three providers. The
 * constructor, create and injectMembers all take or apply them in that same order. Each static
 * setter does a single field assignment, so any one field can also be set by hand without the
 * others.
 */
package com.dorravex.android.ui.common.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryCellView_MembersInjector implements MembersInjector<CategoryCellView> {
  private final Provider<Router> routerProvider;

  private final Provider<Typefaces> typefacesProvider;

  private final Provider<VennConfig> vennConfigProvider;

  /**
   * The three parameters have distinct provider types, so passing them in the wrong order fails to
   * compile instead of swapping values.
   */
  public CategoryCellView_MembersInjector(Provider<Router> routerProvider,
      Provider<Typefaces> typefacesProvider, Provider<VennConfig> vennConfigProvider) {
    this.routerProvider = routerProvider;
    this.typefacesProvider = typefacesProvider;
    this.vennConfigProvider = vennConfigProvider;
  }

  public static MembersInjector<CategoryCellView> create(Provider<Router> routerProvider,
      Provider<Typefaces> typefacesProvider, Provider<VennConfig> vennConfigProvider) {
    return new CategoryCellView_MembersInjector(routerProvider, typefacesProvider, vennConfigProvider);
  }

  @Override
  public void injectMembers(CategoryCellView instance) {
    injectRouter(instance, routerProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    // Configuration is fetched last. If an earlier get() throws, the view is left with only the
    // router set, or with nothing set.
    injectVennConfig(instance, vennConfigProvider.get());
  }

  public static void injectRouter(CategoryCellView instance, Router router) {
    instance.router = router;
  }

  public static void injectTypefaces(CategoryCellView instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  public static void injectVennConfig(CategoryCellView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }
}
