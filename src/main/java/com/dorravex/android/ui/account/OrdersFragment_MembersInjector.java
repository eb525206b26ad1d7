/*
 * Fills an existing OrdersFragment with an OrdersService and VennSharedPreferences. Both providers
 * are resolved on each injectMembers call, and the values are written through the two static
 * setters.
 */
package com.dorravex.android.ui.account;

import com.dorravex.android.data.VennSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersFragment_MembersInjector implements MembersInjector<OrdersFragment> {
  private final Provider<OrdersService> ordersServiceProvider;

  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  public OrdersFragment_MembersInjector(Provider<OrdersService> ordersServiceProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    this.ordersServiceProvider = ordersServiceProvider;
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
  }

  public static MembersInjector<OrdersFragment> create(
      Provider<OrdersService> ordersServiceProvider,
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    return new OrdersFragment_MembersInjector(ordersServiceProvider, vennSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(OrdersFragment instance) {
    // The service is set before the preferences. If the first provider throws, neither field
    // changes; if the second throws, only the service has been replaced.
    injectOrdersService(instance, ordersServiceProvider.get());
    injectVennSharedPreferences(instance, vennSharedPreferencesProvider.get());
  }

  /**
   * Plain field write that needs no provider, so the service can be set without touching the
   * preferences.
   */
  public static void injectOrdersService(OrdersFragment instance, OrdersService ordersService) {
    instance.ordersService = ordersService;
  }

  public static void injectVennSharedPreferences(OrdersFragment instance,
      VennSharedPreferences vennSharedPreferences) {
    instance.vennSharedPreferences = vennSharedPreferences;
  }
}
