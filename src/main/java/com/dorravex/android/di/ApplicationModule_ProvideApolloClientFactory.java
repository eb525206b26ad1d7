/*
 * Builds an ApolloClient for Dagger: each get() pulls a VennConfig from its provider and passes it
 * to the module's provideApolloClient. The static method can also be called directly with a config
 * that is already resolved.
 */
package com.dorravex.android.di;

import com.apollographql.apollo.ApolloClient;
import com.dorravex.android.application.VennConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApolloClientFactory implements Factory<ApolloClient> {
  private final ApplicationModule module;

  private final Provider<VennConfig> vennConfigProvider;

  public ApplicationModule_ProvideApolloClientFactory(ApplicationModule module,
      Provider<VennConfig> vennConfigProvider) {
    this.module = module;
    this.vennConfigProvider = vennConfigProvider;
  }

  @Override
  public ApolloClient get() {
    // The config is fetched again on every call, so whether clients share one config instance
    // depends on what the VennConfig provider returns.
    return provideApolloClient(module, vennConfigProvider.get());
  }

  public static ApplicationModule_ProvideApolloClientFactory create(ApplicationModule module,
      Provider<VennConfig> vennConfigProvider) {
    return new ApplicationModule_ProvideApolloClientFactory(module, vennConfigProvider);
  }

  public static ApolloClient provideApolloClient(ApplicationModule instance,
      VennConfig vennConfig) {
    return Preconditions.checkNotNull(instance.provideApolloClient(vennConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
