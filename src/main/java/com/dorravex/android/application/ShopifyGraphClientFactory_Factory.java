/*
 * Produces ShopifyGraphClientFactory instances, each constructed from a Context and a VennConfig
 * obtained from providers. get resolves both providers again on every call and hands them to
 * newInstance. create wraps a pair of providers in a new factory object, while newInstance skips
 * providers entirely for callers that already hold both values.
 */
package com.dorravex.android.application;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopifyGraphClientFactory_Factory implements Factory<ShopifyGraphClientFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<VennConfig> vennConfigProvider;

  public ShopifyGraphClientFactory_Factory(Provider<Context> contextProvider,
      Provider<VennConfig> vennConfigProvider) {
    this.contextProvider = contextProvider;
    this.vennConfigProvider = vennConfigProvider;
  }

  @Override
  public ShopifyGraphClientFactory get() {
    return newInstance(contextProvider.get(), vennConfigProvider.get());
  }

  public static ShopifyGraphClientFactory_Factory create(Provider<Context> contextProvider,
      Provider<VennConfig> vennConfigProvider) {
    return new ShopifyGraphClientFactory_Factory(contextProvider, vennConfigProvider);
  }

  public static ShopifyGraphClientFactory newInstance(Context context, VennConfig vennConfig) {
    return new ShopifyGraphClientFactory(context, vennConfig);
  }
}
