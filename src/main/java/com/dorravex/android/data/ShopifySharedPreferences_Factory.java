/*
 * Produces a new ShopifySharedPreferences for each get call, built from whatever Context the held
 * provider returns at that moment. The static create and newInstance methods let wiring code start
 * from either a Context provider or a ready Context.
 */
package com.dorravex.android.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopifySharedPreferences_Factory implements Factory<ShopifySharedPreferences> {
  private final Provider<Context> contextProvider;

  public ShopifySharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopifySharedPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static ShopifySharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new ShopifySharedPreferences_Factory(contextProvider);
  }

  public static ShopifySharedPreferences newInstance(Context context) {
    return new ShopifySharedPreferences(context);
  }
}
