/*
 * Builds a MainActivityRouter from an activity and a VennConfig. Both are read from their
 * providers on every get(), so each call yields a new router over whatever activity the provider
 * supplies at that moment.
 */
package com.dorravex.android.ui;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.common.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityRouter_Factory implements Factory<MainActivityRouter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<VennConfig> vennConfigProvider;

  public MainActivityRouter_Factory(Provider<BaseActivity> activityProvider,
      Provider<VennConfig> vennConfigProvider) {
    this.activityProvider = activityProvider;
    this.vennConfigProvider = vennConfigProvider;
  }

  @Override
  public MainActivityRouter get() {
    // The activity is fetched before the config. Both go to newInstance in the order the router's
    // constructor takes them, and a throw from either provider means no router is built.
    return newInstance(activityProvider.get(), vennConfigProvider.get());
  }

  public static MainActivityRouter_Factory create(Provider<BaseActivity> activityProvider,
      Provider<VennConfig> vennConfigProvider) {
    return new MainActivityRouter_Factory(activityProvider, vennConfigProvider);
  }

  public static MainActivityRouter newInstance(BaseActivity activity, VennConfig vennConfig) {
    return new MainActivityRouter(activity, vennConfig);
  }
}
