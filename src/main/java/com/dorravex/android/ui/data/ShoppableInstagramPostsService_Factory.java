/*
 * Builds a ShoppableInstagramPostsService from one endpoint provider, constructing a new service
 * on every get call.
 */
package com.dorravex.android.ui.data;

import com.dorravex.android.network.VennEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppableInstagramPostsService_Factory implements Factory<ShoppableInstagramPostsService> {
  private final Provider<VennEndpoint> vennEndpointProvider;

  public ShoppableInstagramPostsService_Factory(Provider<VennEndpoint> vennEndpointProvider) {
    this.vennEndpointProvider = vennEndpointProvider;
  }

  /**
   * The endpoint is fetched anew each call, so reuse depends on the provider's scope.
   */
  @Override
  public ShoppableInstagramPostsService get() {
    return newInstance(vennEndpointProvider.get());
  }

  public static ShoppableInstagramPostsService_Factory create(
      Provider<VennEndpoint> vennEndpointProvider) {
    return new ShoppableInstagramPostsService_Factory(vennEndpointProvider);
  }

  /**
   * Lets callers build the service from an endpoint they already hold, skipping the provider.
   */
  public static ShoppableInstagramPostsService newInstance(VennEndpoint vennEndpoint) {
    return new ShoppableInstagramPostsService(vennEndpoint);
  }
}
