/*
 * Fills the router, product context, typefaces and button linker fields of a VExpandingLinkList.
 * Construction only stores the four providers, and nothing is fetched until injectMembers. That
 * method takes one value from each provider and passes it to the static setter for that field.
 * Each setter is a bare field assignment with no null check, so the target's fields must be
 * reachable from this package rather than private.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.product.ProductContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VExpandingLinkList_MembersInjector implements MembersInjector<VExpandingLinkList> {
  private final Provider<Router> routerProvider;

  private final Provider<ProductContext> productContextProvider;

  private final Provider<Typefaces> typefacesProvider;

  private final Provider<ButtonLinker> buttonLinkerProvider;

  public VExpandingLinkList_MembersInjector(Provider<Router> routerProvider,
      Provider<ProductContext> productContextProvider, Provider<Typefaces> typefacesProvider,
      Provider<ButtonLinker> buttonLinkerProvider) {
    this.routerProvider = routerProvider;
    this.productContextProvider = productContextProvider;
    this.typefacesProvider = typefacesProvider;
    this.buttonLinkerProvider = buttonLinkerProvider;
  }

  public static MembersInjector<VExpandingLinkList> create(Provider<Router> routerProvider,
      Provider<ProductContext> productContextProvider, Provider<Typefaces> typefacesProvider,
      Provider<ButtonLinker> buttonLinkerProvider) {
    return new VExpandingLinkList_MembersInjector(routerProvider, productContextProvider, typefacesProvider, buttonLinkerProvider);
  }

  @Override
  public void injectMembers(VExpandingLinkList instance) {
    // The order is router, productContext, typefaces, buttonLinker. A provider that throws stops
    // injection part-way, leaving the earlier fields set and the later ones at their previous
    // values.
    injectRouter(instance, routerProvider.get());
    injectProductContext(instance, productContextProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectButtonLinker(instance, buttonLinkerProvider.get());
  }

  public static void injectRouter(VExpandingLinkList instance, Router router) {
    instance.router = router;
  }

  public static void injectProductContext(VExpandingLinkList instance,
      ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectTypefaces(VExpandingLinkList instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  public static void injectButtonLinker(VExpandingLinkList instance, ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }
}
