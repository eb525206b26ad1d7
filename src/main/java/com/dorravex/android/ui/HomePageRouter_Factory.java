/*
 * Builds a HomePageRouter from a VennConfig provider. Each get() asks the provider for a config
 * and constructs a new router, so routers are not shared unless the caller keeps one. newInstance
 * accepts a config directly.
 */
package com.dorravex.android.ui;

import com.dorravex.android.application.VennConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePageRouter_Factory implements Factory<HomePageRouter> {
  private final Provider<VennConfig> vennConfigProvider;

  public HomePageRouter_Factory(Provider<VennConfig> vennConfigProvider) {
    this.vennConfigProvider = vennConfigProvider;
  }

  @Override
  public HomePageRouter get() {
    return newInstance(vennConfigProvider.get());
  }

  public static HomePageRouter_Factory create(Provider<VennConfig> vennConfigProvider) {
    return new HomePageRouter_Factory(vennConfigProvider);
  }

  public static HomePageRouter newInstance(VennConfig vennConfig) {
    return new HomePageRouter(vennConfig);
  }
}
