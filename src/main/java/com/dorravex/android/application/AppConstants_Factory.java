/*
 * Creates AppConstants from an Android Context taken from a provider. get() reads the Context anew
 * on each call and forwards it to newInstance, which calls the constructor.
 */
package com.dorravex.android.application;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConstants_Factory implements Factory<AppConstants> {
  private final Provider<Context> contextProvider;

  public AppConstants_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConstants get() {
    return newInstance(contextProvider.get());
  }

  public static AppConstants_Factory create(Provider<Context> contextProvider) {
    return new AppConstants_Factory(contextProvider);
  }

  public static AppConstants newInstance(Context context) {
    return new AppConstants(context);
  }
}
