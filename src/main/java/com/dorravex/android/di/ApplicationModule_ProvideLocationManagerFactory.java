/*
 * Supplies the LocationManager to Dagger. Each get() obtains the MainApplication from its provider
 * and passes it to the module's provideLocationManager, whose result is checked for null before it
 * is returned. create and the constructor are equivalent, and the static provide method serves
 * callers that already hold the application.
 */
package com.dorravex.android.di;

import android.location.LocationManager;

import com.dorravex.android.application.MainApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final ApplicationModule module;

  private final Provider<MainApplication> mainApplicationProvider;

  public ApplicationModule_ProvideLocationManagerFactory(ApplicationModule module,
      Provider<MainApplication> mainApplicationProvider) {
    this.module = module;
    this.mainApplicationProvider = mainApplicationProvider;
  }

  @Override
  public LocationManager get() {
    return provideLocationManager(module, mainApplicationProvider.get());
  }

  public static ApplicationModule_ProvideLocationManagerFactory create(ApplicationModule module,
      Provider<MainApplication> mainApplicationProvider) {
    return new ApplicationModule_ProvideLocationManagerFactory(module, mainApplicationProvider);
  }

  public static LocationManager provideLocationManager(ApplicationModule instance,
      MainApplication mainApplication) {
    // Throws a NullPointerException with the message below if the module yields null for the given
    // application.
    return Preconditions.checkNotNull(instance.provideLocationManager(mainApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
