/*
 * Supplies a Retrofit.Builder to Dagger: get() resolves an OkHttpClient and then a Moshi instance
 * from their providers and passes both to the module's provideRetrofitBuilder, rejecting a null
 * result. The static provide method does the same for callers that already hold both dependencies.
 */
package com.dorravex.android.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public ApplicationModule_ProvideRetrofitBuilderFactory(ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Both dependencies are fetched on every call, so each builder request reads the client and
    // Moshi providers again.
    return provideRetrofitBuilder(module, okHttpClientProvider.get(), moshiProvider.get());
  }

  public static ApplicationModule_ProvideRetrofitBuilderFactory create(ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new ApplicationModule_ProvideRetrofitBuilderFactory(module, okHttpClientProvider, moshiProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(ApplicationModule instance,
      OkHttpClient okHttpClient, Moshi moshi) {
    // A null builder from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofitBuilder(okHttpClient, moshi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
