/*
 * Produces Constants objects from an Android Context and the locale shared preferences, both read
 * through providers when get() runs. The factory holds only those two providers, and newInstance
 * is the one place the constructor is invoked.
 */
package com.dorravex.android.application;

import android.content.Context;

import com.dorravex.android.data.LocaleSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Constants_Factory implements Factory<Constants> {
  private final Provider<Context> contextProvider;

  private final Provider<LocaleSharedPreferences> localeSharedPreferencesProvider;

  public Constants_Factory(Provider<Context> contextProvider,
      Provider<LocaleSharedPreferences> localeSharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.localeSharedPreferencesProvider = localeSharedPreferencesProvider;
  }

  @Override
  public Constants get() {
    // The Context is fetched before the locale preferences, matching the Constants constructor. A
    // new Constants is built on each call.
    return newInstance(contextProvider.get(), localeSharedPreferencesProvider.get());
  }

  public static Constants_Factory create(Provider<Context> contextProvider,
      Provider<LocaleSharedPreferences> localeSharedPreferencesProvider) {
    return new Constants_Factory(contextProvider, localeSharedPreferencesProvider);
  }

  public static Constants newInstance(Context context,
      LocaleSharedPreferences localeSharedPreferences) {
    return new Constants(context, localeSharedPreferences);
  }
}
