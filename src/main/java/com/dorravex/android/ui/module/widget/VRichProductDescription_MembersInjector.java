/*
 * Supplies a VRichProductDescription with a router, product context, typefaces, a Markwon instance
 * and a button linker, following Dagger's MembersInjector contract. The injector keeps one
 * provider per field. In injectMembers it pulls each value and passes it to the static method that
 * writes that field.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.product.ProductContext;

import dagger.MembersInjector;

import io.noties.markwon.Markwon;

import javax.inject.Provider;

public final class VRichProductDescription_MembersInjector implements MembersInjector<VRichProductDescription> {
  private final Provider<Router> routerProvider;

  private final Provider<ProductContext> productContextProvider;

  private final Provider<Typefaces> typefacesProvider;

  private final Provider<Markwon> markwonProvider;

  private final Provider<ButtonLinker> buttonLinkerProvider;

  /**
   * Only saves the providers; the Markwon instance and the other values are not requested until
   * injectMembers.
   */
  public VRichProductDescription_MembersInjector(Provider<Router> routerProvider,
      Provider<ProductContext> productContextProvider, Provider<Typefaces> typefacesProvider,
      Provider<Markwon> markwonProvider, Provider<ButtonLinker> buttonLinkerProvider) {
    this.routerProvider = routerProvider;
    this.productContextProvider = productContextProvider;
    this.typefacesProvider = typefacesProvider;
    this.markwonProvider = markwonProvider;
    this.buttonLinkerProvider = buttonLinkerProvider;
  }

  /**
   * Takes the same arguments as the constructor and passes them through unchanged.
   */
  public static MembersInjector<VRichProductDescription> create(Provider<Router> routerProvider,
      Provider<ProductContext> productContextProvider, Provider<Typefaces> typefacesProvider,
      Provider<Markwon> markwonProvider, Provider<ButtonLinker> buttonLinkerProvider) {
    return new VRichProductDescription_MembersInjector(routerProvider, productContextProvider, typefacesProvider, markwonProvider, buttonLinkerProvider);
  }

  /**
   * Calls get() on all five providers every time, router first and button linker last. A throwing
   * provider stops the sequence with the earlier fields already written.
   */
  @Override
  public void injectMembers(VRichProductDescription instance) {
    injectRouter(instance, routerProvider.get());
    injectProductContext(instance, productContextProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectMarkwon(instance, markwonProvider.get());
    injectButtonLinker(instance, buttonLinkerProvider.get());
  }

  public static void injectRouter(VRichProductDescription instance, Router router) {
    instance.router = router;
  }

  public static void injectProductContext(VRichProductDescription instance,
      ProductContext productContext) {
    instance.productContext = productContext;
  }

  public static void injectTypefaces(VRichProductDescription instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  /**
   * Writes the Markwon reference straight into the instance field, which must be reachable from
   * this package; null is stored without a check.
   */
  public static void injectMarkwon(VRichProductDescription instance, Markwon markwon) {
    instance.markwon = markwon;
  }

  public static void injectButtonLinker(VRichProductDescription instance,
      ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }
}
