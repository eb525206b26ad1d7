/*
 * Completes a DiscoverFragment by assigning its Router, VennConfig and ImagePreferenceContext
 * fields from three providers. The constructor and create take the providers in that same order.
 * injectMembers calls each provider's get once per injection and passes the result to a static
 * setter. Because get is called at injection time, the values reflect the provider bindings at
 * that moment, not when the injector was built.
 */
package com.dorravex.android.ui.discover;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.ImagePreferenceContext;
import com.dorravex.android.ui.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<ImagePreferenceContext> imagePreferenceContextProvider;

  public DiscoverFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    this.routerProvider = routerProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.imagePreferenceContextProvider = imagePreferenceContextProvider;
  }

  /**
   * The three parameters all have different types, so passing them in the wrong order fails to
   * compile rather than wiring a field wrongly.
   */
  public static MembersInjector<DiscoverFragment> create(Provider<Router> routerProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<ImagePreferenceContext> imagePreferenceContextProvider) {
    return new DiscoverFragment_MembersInjector(routerProvider, vennConfigProvider, imagePreferenceContextProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
    injectImagePreferenceContext(instance, imagePreferenceContextProvider.get());
  }

  public static void injectRouter(DiscoverFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectVennConfig(DiscoverFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  /**
   * Usable directly when a caller already holds the context, bypassing the provider.
   */
  public static void injectImagePreferenceContext(DiscoverFragment instance,
      ImagePreferenceContext imagePreferenceContext) {
    instance.imagePreferenceContext = imagePreferenceContext;
  }
}
