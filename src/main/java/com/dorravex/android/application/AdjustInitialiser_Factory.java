/*
 * Builds AdjustInitialiser objects for the injector from a provider of the MainApplication. get()
 * reads the application from that provider on each call and hands it to newInstance, which runs
 * the constructor.
 */
package com.dorravex.android.application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustInitialiser_Factory implements Factory<AdjustInitialiser> {
  private final Provider<MainApplication> mainApplicationProvider;

  public AdjustInitialiser_Factory(Provider<MainApplication> mainApplicationProvider) {
    this.mainApplicationProvider = mainApplicationProvider;
  }

  @Override
  public AdjustInitialiser get() {
    // Each call constructs a new AdjustInitialiser. Only the MainApplication may be shared,
    // depending on what its provider returns.
    return newInstance(mainApplicationProvider.get());
  }

  public static AdjustInitialiser_Factory create(
      Provider<MainApplication> mainApplicationProvider) {
    return new AdjustInitialiser_Factory(mainApplicationProvider);
  }

  public static AdjustInitialiser newInstance(MainApplication mainApplication) {
    return new AdjustInitialiser(mainApplication);
  }
}
