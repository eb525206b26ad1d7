/*
 * Fills five dependency fields of a VExpandingTextView, among them a Markwon instance from the
 * Markwon markdown library. The injector stores one Provider per field, whether it is built
 * through the constructor or through create. injectMembers asks each provider for a value and
 * routes it through the matching static setter. Values are fetched on every injectMembers call, so
 * whether two views share the same Markwon or Router depends only on how the providers are scoped,
 * not on this class.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.product.ProductContext;

import dagger.MembersInjector;

import io.noties.markwon.Markwon;

import javax.inject.Provider;

public final class VExpandingTextView_MembersInjector implements MembersInjector<VExpandingTextView> {
  private final Provider<Router> routerProvider;

  private final Provider<ProductContext> productContextProvider;

  private final Provider<Typefaces> typefacesProvider;

  private final Provider<Markwon> markwonProvider;

  private final Provider<ButtonLinker> buttonLinkerProvider;

  public VExpandingTextView_MembersInjector(Provider<Router> routerProvider,
      Provider<ProductContext> productContextProvider, Provider<Typefaces> typefacesProvider,
      Provider<Markwon> markwonProvider, Provider<ButtonLinker> buttonLinkerProvider) {
    this.routerProvider = routerProvider;
    this.productContextProvider = productContextProvider;
    this.typefacesProvider = typefacesProvider;
    this.markwonProvider = markwonProvider;
    this.buttonLinkerProvider = buttonLinkerProvider;
  }

  /**
   * Static factory that forwards the five providers unchanged to the constructor. It does no
   * fetching, so building an injector never touches the dependencies themselves.
   */
  public static MembersInjector<VExpandingTextView> create(Provider<Router> routerProvider,
      Provider<ProductContext> productContextProvider, Provider<Typefaces> typefacesProvider,
      Provider<Markwon> markwonProvider, Provider<ButtonLinker> buttonLinkerProvider) {
    return new VExpandingTextView_MembersInjector(routerProvider, productContextProvider, typefacesProvider, markwonProvider, buttonLinkerProvider);
  }

  @Override
  public void injectMembers(VExpandingTextView instance) {
    injectRouter(instance, routerProvider.get());
    injectProductContext(instance, productContextProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectMarkwon(instance, markwonProvider.get());
    injectButtonLinker(instance, buttonLinkerProvider.get());
  }

  public static void injectRouter(VExpandingTextView instance, Router router) {
    instance.router = router;
  }

  public static void injectProductContext(VExpandingTextView instance,
      ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectTypefaces(VExpandingTextView instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  /**
   * No null check is made, so the field ends up holding whatever is passed, including null.
   */
  public static void injectMarkwon(VExpandingTextView instance, Markwon markwon) {
    instance.markwon = markwon;
  }

  public static void injectButtonLinker(VExpandingTextView instance, ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }
}
