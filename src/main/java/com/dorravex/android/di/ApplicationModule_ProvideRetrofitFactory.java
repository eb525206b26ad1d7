/*
 * Supplies the Retrofit instance to Dagger: get() pulls a Retrofit.Builder and the AppConstants
 * from their providers and passes them to the module's provideRetrofit. The static provide method
 * takes already resolved arguments, and both paths refuse a null result.
 */
package com.dorravex.android.di;

import com.dorravex.android.application.AppConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<AppConstants> appConstantsProvider;

  public ApplicationModule_ProvideRetrofitFactory(ApplicationModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<AppConstants> appConstantsProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.appConstantsProvider = appConstantsProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is obtained before the constants, and both are fetched on every call, since this
    // class keeps no Retrofit of its own.
    return provideRetrofit(module, retrofitBuilderProvider.get(), appConstantsProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitFactory create(ApplicationModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<AppConstants> appConstantsProvider) {
    return new ApplicationModule_ProvideRetrofitFactory(module, retrofitBuilderProvider, appConstantsProvider);
  }

  public static Retrofit provideRetrofit(ApplicationModule instance,
      Retrofit.Builder retrofitBuilder, AppConstants appConstants) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRetrofit(retrofitBuilder, appConstants),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
