/*
 * Supplies ReleaseValues built from a VennConfig. get pulls a VennConfig from the held provider on
 * each call and constructs a new ReleaseValues around it through newInstance, which wiring code
 * can also call directly with a config it already has.
 */
package com.dorravex.android.application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseValues_Factory implements Factory<ReleaseValues> {
  private final Provider<VennConfig> vennConfigProvider;

  public ReleaseValues_Factory(Provider<VennConfig> vennConfigProvider) {
    this.vennConfigProvider = vennConfigProvider;
  }

  @Override
  public ReleaseValues get() {
    return newInstance(vennConfigProvider.get());
  }

  public static ReleaseValues_Factory create(Provider<VennConfig> vennConfigProvider) {
    return new ReleaseValues_Factory(vennConfigProvider);
  }

  public static ReleaseValues newInstance(VennConfig vennConfig) {
    return new ReleaseValues(vennConfig);
  }
}
