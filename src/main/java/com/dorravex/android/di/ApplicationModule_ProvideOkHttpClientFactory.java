/*
 * Supplies the OkHttpClient to Dagger: each get() takes a VennNetworkInterceptor from its provider
 * and passes it to the module's provideOkHttpClient, returning the result only if it is non-null.
 * The constructor and create are interchangeable ways to build the factory.
 */
package com.dorravex.android.di;

import com.dorravex.android.network.VennNetworkInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<VennNetworkInterceptor> vennNetworkInterceptorProvider;

  public ApplicationModule_ProvideOkHttpClientFactory(ApplicationModule module,
      Provider<VennNetworkInterceptor> vennNetworkInterceptorProvider) {
    this.module = module;
    this.vennNetworkInterceptorProvider = vennNetworkInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached in this class, so each call fetches the interceptor again and asks the
    // module for a client.
    return provideOkHttpClient(module, vennNetworkInterceptorProvider.get());
  }

  public static ApplicationModule_ProvideOkHttpClientFactory create(ApplicationModule module,
      Provider<VennNetworkInterceptor> vennNetworkInterceptorProvider) {
    return new ApplicationModule_ProvideOkHttpClientFactory(module, vennNetworkInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApplicationModule instance,
      VennNetworkInterceptor vennNetworkInterceptor) {
    // A null client from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(vennNetworkInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
