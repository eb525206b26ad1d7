/*
 * Builds a Router from an activity and a VennConfig, the same two inputs
 * MainActivityRouter_Factory takes. Both providers are read on every get(), activity first, and a
 * new Router is built each time. create and the constructor only store the providers, so a null
 * provider surfaces only at get().
 */
package com.dorravex.android.ui;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.common.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Router_Factory implements Factory<Router> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<VennConfig> vennConfigProvider;

  public Router_Factory(Provider<BaseActivity> activityProvider,
      Provider<VennConfig> vennConfigProvider) {
    this.activityProvider = activityProvider;
    this.vennConfigProvider = vennConfigProvider;
  }

  @Override
  public Router get() {
    return newInstance(activityProvider.get(), vennConfigProvider.get());
  }

  public static Router_Factory create(Provider<BaseActivity> activityProvider,
      Provider<VennConfig> vennConfigProvider) {
    return new Router_Factory(activityProvider, vennConfigProvider);
  }

  public static Router newInstance(BaseActivity activity, VennConfig vennConfig) {
    return new Router(activity, vennConfig);
  }
}
