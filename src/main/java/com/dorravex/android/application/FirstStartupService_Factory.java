/*
 * Builds FirstStartupService objects from an Android Context and AppConstants, both resolved when
 * get() is called. InfoConfigService_Factory asks for this type only through a Lazy, so this
 * factory may not run until that Lazy is first read.
 */
package com.dorravex.android.application;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstStartupService_Factory implements Factory<FirstStartupService> {
  private final Provider<Context> contextProvider;

  private final Provider<AppConstants> appConstantsProvider;

  public FirstStartupService_Factory(Provider<Context> contextProvider,
      Provider<AppConstants> appConstantsProvider) {
    this.contextProvider = contextProvider;
    this.appConstantsProvider = appConstantsProvider;
  }

  @Override
  public FirstStartupService get() {
    // Each call constructs a new service from freshly fetched dependencies.
    return newInstance(contextProvider.get(), appConstantsProvider.get());
  }

  public static FirstStartupService_Factory create(Provider<Context> contextProvider,
      Provider<AppConstants> appConstantsProvider) {
    return new FirstStartupService_Factory(contextProvider, appConstantsProvider);
  }

  public static FirstStartupService newInstance(Context context, AppConstants appConstants) {
    return new FirstStartupService(context, appConstants);
  }
}
