/*
 * Builds a ModuleFactory on each get by pulling a BaseActivity from the held provider; newInstance
 * takes an activity directly and skips the provider.
 */
package com.dorravex.android.ui.module;

import com.dorravex.android.ui.common.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleFactory_Factory implements Factory<ModuleFactory> {
  private final Provider<BaseActivity> activityProvider;

  public ModuleFactory_Factory(Provider<BaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ModuleFactory get() {
    // Nothing is cached here; every call asks the provider again.
    return newInstance(activityProvider.get());
  }

  public static ModuleFactory_Factory create(Provider<BaseActivity> activityProvider) {
    return new ModuleFactory_Factory(activityProvider);
  }

  public static ModuleFactory newInstance(BaseActivity activity) {
    return new ModuleFactory(activity);
  }
}
