/*
 * Creates LocaleSharedPreferences from a Context obtained through a provider. get resolves the
 * Context on each call and constructs a new preferences object via newInstance. create wraps a
 * provider in a new factory, and newInstance serves callers that already hold a Context.
 */
package com.dorravex.android.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleSharedPreferences_Factory implements Factory<LocaleSharedPreferences> {
  private final Provider<Context> contextProvider;

  public LocaleSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleSharedPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static LocaleSharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new LocaleSharedPreferences_Factory(contextProvider);
  }

  public static LocaleSharedPreferences newInstance(Context context) {
    return new LocaleSharedPreferences(context);
  }
}
