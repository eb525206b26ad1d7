/*
 * Creates InfoConfigService objects from the Venn endpoint, VennConfig, the info-config file cache
 * and a FirstStartupService. The first three are resolved at once in get(). FirstStartupService is
 * handed over as a Lazy, so it is not built until the service first asks for it. newInstance takes
 * that Lazy rather than a plain instance, so direct callers must wrap their own.
 */
package com.dorravex.android.application;

import com.dorravex.android.network.VennEndpoint;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoConfigService_Factory implements Factory<InfoConfigService> {
  private final Provider<VennEndpoint> vennEndpointProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<InfoConfigFileCache> infoConfigFileCacheProvider;

  private final Provider<FirstStartupService> firstStartupServiceLazyProvider;

  public InfoConfigService_Factory(Provider<VennEndpoint> vennEndpointProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<InfoConfigFileCache> infoConfigFileCacheProvider,
      Provider<FirstStartupService> firstStartupServiceLazyProvider) {
    this.vennEndpointProvider = vennEndpointProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.infoConfigFileCacheProvider = infoConfigFileCacheProvider;
    this.firstStartupServiceLazyProvider = firstStartupServiceLazyProvider;
  }

  @Override
  public InfoConfigService get() {
    // DoubleCheck.lazy calls the provider at most once, on the first Lazy.get(), and caches the
    // result. Each get() here makes a new Lazy, so separate InfoConfigService objects do not share
    // that cached FirstStartupService unless the provider itself returns a shared one.
    return newInstance(vennEndpointProvider.get(), vennConfigProvider.get(), infoConfigFileCacheProvider.get(), DoubleCheck.lazy(firstStartupServiceLazyProvider));
  }

  public static InfoConfigService_Factory create(Provider<VennEndpoint> vennEndpointProvider,
      Provider<VennConfig> vennConfigProvider,
      Provider<InfoConfigFileCache> infoConfigFileCacheProvider,
      Provider<FirstStartupService> firstStartupServiceLazyProvider) {
    return new InfoConfigService_Factory(vennEndpointProvider, vennConfigProvider, infoConfigFileCacheProvider, firstStartupServiceLazyProvider);
  }

  public static InfoConfigService newInstance(VennEndpoint vennEndpoint, VennConfig vennConfig,
      InfoConfigFileCache infoConfigFileCache,
      Lazy<FirstStartupService> firstStartupServiceLazy) {
    return new InfoConfigService(vennEndpoint, vennConfig, infoConfigFileCache, firstStartupServiceLazy);
  }
}
