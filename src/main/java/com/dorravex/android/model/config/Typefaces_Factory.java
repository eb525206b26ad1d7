/*
 * Builds a Typefaces object from a Context: get() reads the Context from its provider at call time
 * and passes it to newInstance, which callers can also use directly.
 */
package com.dorravex.android.model.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Typefaces_Factory implements Factory<Typefaces> {
  private final Provider<Context> contextProvider;

  public Typefaces_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Typefaces get() {
    return newInstance(contextProvider.get());
  }

  public static Typefaces_Factory create(Provider<Context> contextProvider) {
    return new Typefaces_Factory(contextProvider);
  }

  public static Typefaces newInstance(Context context) {
    return new Typefaces(context);
  }
}
