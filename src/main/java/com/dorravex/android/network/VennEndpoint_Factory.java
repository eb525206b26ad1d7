/*
 * Builds a VennEndpoint from a Retrofit instance plus two constants holders. The providers are
 * stored at construction and read only when get() runs, so each call resolves the three
 * dependencies at that moment and passes them to newInstance. The constructor and create are two
 * ways to obtain the same factory.
 */
package com.dorravex.android.network;

import com.dorravex.android.application.AppConstants;
import com.dorravex.android.application.Constants;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VennEndpoint_Factory implements Factory<VennEndpoint> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppConstants> appConstantsProvider;

  private final Provider<Constants> constantsProvider;

  public VennEndpoint_Factory(Provider<Retrofit> retrofitProvider,
      Provider<AppConstants> appConstantsProvider, Provider<Constants> constantsProvider) {
    this.retrofitProvider = retrofitProvider;
    this.appConstantsProvider = appConstantsProvider;
    this.constantsProvider = constantsProvider;
  }

  @Override
  public VennEndpoint get() {
    // Each provider is queried in turn on every call and nothing is cached here, so any reuse of
    // instances depends on how the providers were bound.
    return newInstance(retrofitProvider.get(), appConstantsProvider.get(), constantsProvider.get());
  }

  public static VennEndpoint_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<AppConstants> appConstantsProvider, Provider<Constants> constantsProvider) {
    return new VennEndpoint_Factory(retrofitProvider, appConstantsProvider, constantsProvider);
  }

  public static VennEndpoint newInstance(Retrofit retrofit, AppConstants appConstants,
      Constants constants) {
    return new VennEndpoint(retrofit, appConstants, constants);
  }
}
