/*
 * Gives a SplitDiscoverFragment its Router and VennConfig. create wraps the two providers, and
 * injectMembers asks each for a value and assigns it through the static setters, Router first.
 */
package com.dorravex.android.ui.discover;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplitDiscoverFragment_MembersInjector implements MembersInjector<SplitDiscoverFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<VennConfig> vennConfigProvider;

  public SplitDiscoverFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<VennConfig> vennConfigProvider) {
    this.routerProvider = routerProvider;
    this.vennConfigProvider = vennConfigProvider;
  }

  public static MembersInjector<SplitDiscoverFragment> create(Provider<Router> routerProvider,
      Provider<VennConfig> vennConfigProvider) {
    return new SplitDiscoverFragment_MembersInjector(routerProvider, vennConfigProvider);
  }

  @Override
  public void injectMembers(SplitDiscoverFragment instance) {
    // If the Router provider throws, VennConfig is never fetched, and both fields keep their prior
    // values.
    injectRouter(instance, routerProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
  }

  public static void injectRouter(SplitDiscoverFragment instance, Router router) {
    instance.router = router;
  }

  /**
   * Overwrites any existing value, so injecting twice replaces the earlier config.
   */
  public static void injectVennConfig(SplitDiscoverFragment instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }
}
