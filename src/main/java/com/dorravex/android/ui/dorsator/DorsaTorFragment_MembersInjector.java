/*
 * Wires a DorsaTorFragment to a BaseActivity, router, config, typefaces, basket service and
 * bookmarks service, all taken from Dagger Providers. Construction only keeps the providers. Each
 * injectMembers call resolves them in the order activity, router, config, typefaces, basket,
 * bookmarks and passes every result to its public static setter. The setters are plain field
 * writes and can also be called one at a time to replace a single dependency.
 */
package com.dorravex.android.ui.dorsator;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.basket.BasketService;
import com.dorravex.android.ui.bookmarks.BookmarksService;
import com.dorravex.android.ui.common.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the six injected fields of DorsaTorFragment. The suppression silences the IDE check
 * that flags Java code using Kotlin internal declarations.
 */
@SuppressWarnings("KotlinInternalInJava")
public final class DorsaTorFragment_MembersInjector implements MembersInjector<DorsaTorFragment> {
  /**
   * The BaseActivity comes from a Provider, so the binding decides which activity object the
   * fragment receives on each injection.
   */
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<Router> routerProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Typefaces> typefacesProvider;

  private final Provider<BasketService> basketServiceProvider;

  private final Provider<BookmarksService> bookmarksServiceProvider;

  /**
   * The six providers have six distinct types, so arguments passed out of order do not compile.
   */
  public DorsaTorFragment_MembersInjector(Provider<BaseActivity> baseActivityProvider,
      Provider<Router> routerProvider, Provider<VennConfig> vennConfigProvider,
      Provider<Typefaces> typefacesProvider, Provider<BasketService> basketServiceProvider,
      Provider<BookmarksService> bookmarksServiceProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.routerProvider = routerProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.typefacesProvider = typefacesProvider;
    this.basketServiceProvider = basketServiceProvider;
    this.bookmarksServiceProvider = bookmarksServiceProvider;
  }

  public static MembersInjector<DorsaTorFragment> create(
      Provider<BaseActivity> baseActivityProvider, Provider<Router> routerProvider,
      Provider<VennConfig> vennConfigProvider, Provider<Typefaces> typefacesProvider,
      Provider<BasketService> basketServiceProvider,
      Provider<BookmarksService> bookmarksServiceProvider) {
    return new DorsaTorFragment_MembersInjector(baseActivityProvider, routerProvider, vennConfigProvider, typefacesProvider, basketServiceProvider, bookmarksServiceProvider);
  }

  @Override
  public void injectMembers(DorsaTorFragment instance) {
    // The activity is fetched first. If its provider throws, this call sets none of the six
    // fields.
    injectBaseActivity(instance, baseActivityProvider.get());
    injectRouter(instance, routerProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectBasketService(instance, basketServiceProvider.get());
    // Last step: reaching it means the other five fields were already assigned during this call.
    injectBookmarksService(instance, bookmarksServiceProvider.get());
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectBaseActivity(DorsaTorFragment instance, BaseActivity baseActivity) {
    // A single assignment with no check: a null baseActivity is stored as given, and the field
    // must be visible from this package.
    instance.baseActivity = baseActivity;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectRouter(DorsaTorFragment instance, Router router) {
    instance.router = router;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectVennConfig(DorsaTorFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectTypefaces(DorsaTorFragment instance, Typefaces typefaces) {
    // Typefaces is the com.dorravex.android.model.config type, not the TypefaceProvider used by
    // the blog views.
    instance.typefaces = typefaces;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectBasketService(DorsaTorFragment instance,
      BasketService basketService) {
    instance.basketService = basketService;
  }

  @SuppressWarnings("KotlinInternalInJava")
  public static void injectBookmarksService(DorsaTorFragment instance,
      BookmarksService bookmarksService) {
    instance.bookmarksService = bookmarksService;
  }
}
