/*
 * Completes a VBookmarksRow by writing five fields: configuration, the bookmarks service, the
 * hosting activity, typefaces and a router. Each has its own provider stored at construction;
 * injectMembers asks them in a fixed order and passes each result to the matching static method,
 * which just assigns the field. The static methods also let a single field be set without any
 * provider.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.bookmarks.BookmarksService;
import com.dorravex.android.ui.common.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VBookmarksRow_MembersInjector implements MembersInjector<VBookmarksRow> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<BookmarksService> bookmarksServiceProvider;

  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<Typefaces> typefacesProvider;

  private final Provider<Router> routerProvider;

  /**
   * Providers are stored as given, without null checks; a null one surfaces only as a
   * NullPointerException once injectMembers calls it.
   */
  public VBookmarksRow_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<BookmarksService> bookmarksServiceProvider,
      Provider<BaseActivity> baseActivityProvider, Provider<Typefaces> typefacesProvider,
      Provider<Router> routerProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.bookmarksServiceProvider = bookmarksServiceProvider;
    this.baseActivityProvider = baseActivityProvider;
    this.typefacesProvider = typefacesProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<VBookmarksRow> create(Provider<VennConfig> vennConfigProvider,
      Provider<BookmarksService> bookmarksServiceProvider,
      Provider<BaseActivity> baseActivityProvider, Provider<Typefaces> typefacesProvider,
      Provider<Router> routerProvider) {
    return new VBookmarksRow_MembersInjector(vennConfigProvider, bookmarksServiceProvider, baseActivityProvider, typefacesProvider, routerProvider);
  }

  @Override
  public void injectMembers(VBookmarksRow instance) {
    // Fields are set in this order, and a provider that throws stops the rest, so later fields
    // such as router stay as they were.
    injectVennConfig(instance, vennConfigProvider.get());
    injectBookmarksService(instance, bookmarksServiceProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectVennConfig(VBookmarksRow instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectBookmarksService(VBookmarksRow instance,
      BookmarksService bookmarksService) {
    instance.bookmarksService = bookmarksService;
  }

  public static void injectBaseActivity(VBookmarksRow instance, BaseActivity baseActivity) {
    // The row keeps a direct reference to whatever activity the provider returned; it is not
    // wrapped or weakened here.
    instance.baseActivity = baseActivity;
  }

  public static void injectTypefaces(VBookmarksRow instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  public static void injectRouter(VBookmarksRow instance, Router router) {
    instance.router = router;
  }
}
