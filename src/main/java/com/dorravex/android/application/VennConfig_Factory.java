/*
 * Creates VennConfig objects that wrap an InfoConfigFileCache. get fetches the cache from its
 * provider on every call and constructs a new VennConfig through newInstance; whether several
 * configs share one cache depends only on what that provider returns.
 */
package com.dorravex.android.application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VennConfig_Factory implements Factory<VennConfig> {
  private final Provider<InfoConfigFileCache> infoConfigFileCacheProvider;

  public VennConfig_Factory(Provider<InfoConfigFileCache> infoConfigFileCacheProvider) {
    this.infoConfigFileCacheProvider = infoConfigFileCacheProvider;
  }

  @Override
  public VennConfig get() {
    return newInstance(infoConfigFileCacheProvider.get());
  }

  public static VennConfig_Factory create(
      Provider<InfoConfigFileCache> infoConfigFileCacheProvider) {
    return new VennConfig_Factory(infoConfigFileCacheProvider);
  }

  public static VennConfig newInstance(InfoConfigFileCache infoConfigFileCache) {
    return new VennConfig(infoConfigFileCache);
  }
}
