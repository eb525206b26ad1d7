/*
 * Builds a ProIPEndpoint from a Moshi instance: get() reads Moshi from its provider only when
 * called and hands it to newInstance, the same path callers can take directly.
 */
package com.dorravex.android.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProIPEndpoint_Factory implements Factory<ProIPEndpoint> {
  private final Provider<Moshi> moshiProvider;

  public ProIPEndpoint_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ProIPEndpoint get() {
    return newInstance(moshiProvider.get());
  }

  public static ProIPEndpoint_Factory create(Provider<Moshi> moshiProvider) {
    return new ProIPEndpoint_Factory(moshiProvider);
  }

  public static ProIPEndpoint newInstance(Moshi moshi) {
    return new ProIPEndpoint(moshi);
  }
}
