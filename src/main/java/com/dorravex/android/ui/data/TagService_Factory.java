/*
 * Builds a TagService from a config and an endpoint, asking both stored providers and constructing
 * a new service on every get call.
 */
package com.dorravex.android.ui.data;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.network.VennEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagService_Factory implements Factory<TagService> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<VennEndpoint> vennEndpointProvider;

  public TagService_Factory(Provider<VennConfig> vennConfigProvider,
      Provider<VennEndpoint> vennEndpointProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.vennEndpointProvider = vennEndpointProvider;
  }

  /**
   * Config is fetched first, then the endpoint, in the constructor's order.
   */
  @Override
  public TagService get() {
    return newInstance(vennConfigProvider.get(), vennEndpointProvider.get());
  }

  public static TagService_Factory create(Provider<VennConfig> vennConfigProvider,
      Provider<VennEndpoint> vennEndpointProvider) {
    return new TagService_Factory(vennConfigProvider, vennEndpointProvider);
  }

  /**
   * Builds the service directly from values the caller already has.
   */
  public static TagService newInstance(VennConfig vennConfig, VennEndpoint vennEndpoint) {
    return new TagService(vennConfig, vennEndpoint);
  }
}
