/*
 * Supplies the Locale to Dagger from the module's provideLocale on every get(), holding only the
 * module and caching nothing.
 */
package com.dorravex.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class ApplicationModule_ProvideLocaleFactory implements Factory<Locale> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLocaleFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Locale get() {
    return provideLocale(module);
  }

  public static ApplicationModule_ProvideLocaleFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLocaleFactory(module);
  }

  public static Locale provideLocale(ApplicationModule instance) {
    // A null Locale from the module ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLocale(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
