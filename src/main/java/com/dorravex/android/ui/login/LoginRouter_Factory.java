/*
 * Builds LoginRouter objects for Dagger from an activity provider and a config provider. get
 * resolves both providers and delegates to newInstance, which calls the constructor, so this
 * factory returns a new LoginRouter on every get.
 */
package com.dorravex.android.ui.login;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.common.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRouter_Factory implements Factory<LoginRouter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<VennConfig> vennConfigProvider;

  public LoginRouter_Factory(Provider<BaseActivity> activityProvider,
      Provider<VennConfig> vennConfigProvider) {
    this.activityProvider = activityProvider;
    this.vennConfigProvider = vennConfigProvider;
  }

  @Override
  public LoginRouter get() {
    // The activity is fetched before the config, following Java's left-to-right argument
    // evaluation.
    return newInstance(activityProvider.get(), vennConfigProvider.get());
  }

  public static LoginRouter_Factory create(Provider<BaseActivity> activityProvider,
      Provider<VennConfig> vennConfigProvider) {
    return new LoginRouter_Factory(activityProvider, vennConfigProvider);
  }

  /**
   * Lets a caller build a router from values it already holds, skipping the providers.
   */
  public static LoginRouter newInstance(BaseActivity activity, VennConfig vennConfig) {
    return new LoginRouter(activity, vennConfig);
  }
}
