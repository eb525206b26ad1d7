/*
 * Supplies a Markwon instance to Dagger: get() resolves a Context from its provider and hands it
 * to the module's provideMarkwon. The static method lets the module be called with a Context
 * already in hand.
 */
package com.dorravex.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.noties.markwon.Markwon;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMarkwonFactory implements Factory<Markwon> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideMarkwonFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Markwon get() {
    return provideMarkwon(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideMarkwonFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideMarkwonFactory(module, contextProvider);
  }

  public static Markwon provideMarkwon(ApplicationModule instance, Context context) {
    // A null Markwon from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMarkwon(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
