/*
 * Builds AutoPushService objects by handing four dependencies to its constructor, in the Provider
 * style of Dagger's Factory interface. The instance form pulls each dependency from a stored
 * provider on every get. The static newInstance performs the same construction from values already
 * in hand.
 */
package com.dorravex.android.ui.basket;

import android.content.Context;

import com.dorravex.android.application.AppConstants;
import com.dorravex.android.application.VennConfig;
import com.dorravex.android.data.VennSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoPushService_Factory implements Factory<AutoPushService> {
  private final Provider<Context> contextProvider;

  private final Provider<AppConstants> appConstantsProvider;

  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  public AutoPushService_Factory(Provider<Context> contextProvider,
      Provider<AppConstants> appConstantsProvider, Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.appConstantsProvider = appConstantsProvider;
    this.vennConfigProvider = vennConfigProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
  }

  /**
   * Calls all four providers and then the constructor on every invocation, so each get returns a
   * new AutoPushService rather than a cached one.
   */
  @Override
  public AutoPushService get() {
    return newInstance(contextProvider.get(), appConstantsProvider.get(), vennConfigProvider.get(), vennSharedPreferencesProvider.get());
  }

  public static AutoPushService_Factory create(Provider<Context> contextProvider,
      Provider<AppConstants> appConstantsProvider, Provider<VennConfig> vennConfigProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    return new AutoPushService_Factory(contextProvider, appConstantsProvider, vennConfigProvider, vennSharedPreferencesProvider);
  }

  /**
   * The argument order here must match the AutoPushService constructor: context, app constants,
   * config, then shared preferences.
   */
  public static AutoPushService newInstance(Context context, AppConstants appConstants,
      VennConfig vennConfig, VennSharedPreferences vennSharedPreferences) {
    return new AutoPushService(context, appConstants, vennConfig, vennSharedPreferences);
  }
}
