/*
 * Returns the ThreeTen ZoneId to Dagger from the module's provideZoneId on every get(), without
 * caching and without any other dependency.
 */
package com.dorravex.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.ZoneId;

public final class ApplicationModule_ProvideZoneIdFactory implements Factory<ZoneId> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideZoneIdFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ZoneId get() {
    return provideZoneId(module);
  }

  public static ApplicationModule_ProvideZoneIdFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideZoneIdFactory(module);
  }

  public static ZoneId provideZoneId(ApplicationModule instance) {
    // A null zone from the module is reported as a NullPointerException with this message rather
    // than passed on.
    return Preconditions.checkNotNull(instance.provideZoneId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
