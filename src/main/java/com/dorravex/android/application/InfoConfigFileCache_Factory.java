/*
 * Supplies InfoConfigFileCache objects built from an Android Context and a Moshi JSON instance,
 * both taken from providers when get() is called. The cache type is used by both clearer factories
 * and by InfoConfigService_Factory in this package.
 */
package com.dorravex.android.application;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoConfigFileCache_Factory implements Factory<InfoConfigFileCache> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public InfoConfigFileCache_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public InfoConfigFileCache get() {
    return newInstance(contextProvider.get(), moshiProvider.get());
  }

  public static InfoConfigFileCache_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new InfoConfigFileCache_Factory(contextProvider, moshiProvider);
  }

  public static InfoConfigFileCache newInstance(Context context, Moshi moshi) {
    // A direct constructor call, with no checks on the Context or Moshi arguments.
    return new InfoConfigFileCache(context, moshi);
  }
}
