/*
 * Returns the MainApplication to Dagger from the module's provideMainApplication on each get(),
 * needing no other dependency and keeping no cached instance.
 */
package com.dorravex.android.di;

import com.dorravex.android.application.MainApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMainApplicationFactory implements Factory<MainApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMainApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MainApplication get() {
    return provideMainApplication(module);
  }

  public static ApplicationModule_ProvideMainApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMainApplicationFactory(module);
  }

  public static MainApplication provideMainApplication(ApplicationModule instance) {
    // A null application from the module is turned into a NullPointerException with this message
    // instead of being handed to dependents.
    return Preconditions.checkNotNull(instance.provideMainApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
