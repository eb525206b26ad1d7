/*
 * Fills the four fields of a WelcomeFragment by implementing Dagger's MembersInjector, with the
 * same shape as the login fragment's injector. The constructor or create stores the providers.
 * injectMembers asks each provider once, in declaration order, and passes the value to a static
 * setter that assigns the fragment field directly, so those fields must remain non-private and in
 * this package.
 */
package com.dorravex.android.ui.login;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;
import com.dorravex.android.ui.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<LoginRouter> loginRouterProvider;

  private final Provider<Typefaces> typefacesProvider;

  private final Provider<Router> routerProvider;

  public WelcomeFragment_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<LoginRouter> loginRouterProvider, Provider<Typefaces> typefacesProvider,
      Provider<Router> routerProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.loginRouterProvider = loginRouterProvider;
    this.typefacesProvider = typefacesProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<WelcomeFragment> create(Provider<VennConfig> vennConfigProvider,
      Provider<LoginRouter> loginRouterProvider, Provider<Typefaces> typefacesProvider,
      Provider<Router> routerProvider) {
    return new WelcomeFragment_MembersInjector(vennConfigProvider, loginRouterProvider, typefacesProvider, routerProvider);
  }

  /**
   * A provider that throws leaves the fields set before it in place and the rest untouched; a null
   * fragment fails with a NullPointerException at the first setter, after vennConfigProvider.get
   * has already run.
   */
  @Override
  public void injectMembers(WelcomeFragment instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectLoginRouter(instance, loginRouterProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectVennConfig(WelcomeFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectLoginRouter(WelcomeFragment instance, LoginRouter loginRouter) {
    instance.loginRouter = loginRouter;
  }

  public static void injectTypefaces(WelcomeFragment instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }

  /**
   * Overwrites any earlier router and accepts null.
   */
  public static void injectRouter(WelcomeFragment instance, Router router) {
    instance.router = router;
  }
}
