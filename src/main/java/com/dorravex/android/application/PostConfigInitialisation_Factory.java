/*
 * Builds PostConfigInitialisation objects from a Context and a ReleaseValues supplied by
 * providers. get resolves both providers on each call and passes the results to newInstance, so
 * each call yields a new object. create and newInstance are static entry points for wiring code
 * that holds either providers or ready values.
 */
package com.dorravex.android.application;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostConfigInitialisation_Factory implements Factory<PostConfigInitialisation> {
  private final Provider<Context> contextProvider;

  private final Provider<ReleaseValues> releaseValuesProvider;

  public PostConfigInitialisation_Factory(Provider<Context> contextProvider,
      Provider<ReleaseValues> releaseValuesProvider) {
    this.contextProvider = contextProvider;
    this.releaseValuesProvider = releaseValuesProvider;
  }

  /**
   * Context is requested before ReleaseValues, matching the constructor's argument order.
   */
  @Override
  public PostConfigInitialisation get() {
    return newInstance(contextProvider.get(), releaseValuesProvider.get());
  }

  public static PostConfigInitialisation_Factory create(Provider<Context> contextProvider,
      Provider<ReleaseValues> releaseValuesProvider) {
    return new PostConfigInitialisation_Factory(contextProvider, releaseValuesProvider);
  }

  public static PostConfigInitialisation newInstance(Context context,
      ReleaseValues releaseValues) {
    return new PostConfigInitialisation(context, releaseValues);
  }
}
