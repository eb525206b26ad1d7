/*
 * Builds VennSharedPreferences from a Context and a Moshi instance, each obtained from its own
 * provider. get resolves the Context first and then Moshi, and constructs a new preferences object
 * through newInstance on every call. The Moshi JSON library instance is passed on unchanged as the
 * second constructor argument.
 */
package com.dorravex.android.data;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VennSharedPreferences_Factory implements Factory<VennSharedPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public VennSharedPreferences_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public VennSharedPreferences get() {
    return newInstance(contextProvider.get(), moshiProvider.get());
  }

  public static VennSharedPreferences_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new VennSharedPreferences_Factory(contextProvider, moshiProvider);
  }

  public static VennSharedPreferences newInstance(Context context, Moshi moshi) {
    return new VennSharedPreferences(context, moshi);
  }
}
