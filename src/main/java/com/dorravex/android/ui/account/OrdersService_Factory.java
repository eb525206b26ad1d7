/*
 * Produces OrdersService objects from a single VennEndpoint. get resolves the provider and calls
 * newInstance, which runs the constructor.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.network.VennEndpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersService_Factory implements Factory<OrdersService> {
  private final Provider<VennEndpoint> vennEndpointProvider;

  public OrdersService_Factory(Provider<VennEndpoint> vennEndpointProvider) {
    this.vennEndpointProvider = vennEndpointProvider;
  }

  /**
   * Builds a new service on every call, each holding whatever endpoint the provider returns at
   * that moment.
   */
  @Override
  public OrdersService get() {
    return newInstance(vennEndpointProvider.get());
  }

  public static OrdersService_Factory create(Provider<VennEndpoint> vennEndpointProvider) {
    return new OrdersService_Factory(vennEndpointProvider);
  }

  public static OrdersService newInstance(VennEndpoint vennEndpoint) {
    return new OrdersService(vennEndpoint);
  }
}
