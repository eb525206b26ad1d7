/*
 * Creates LocationPickedService objects, which need no dependencies. create hands back one shared,
 * lazily loaded factory, while get returns a new service on every call.
 */
package com.dorravex.android.ui.account;

import dagger.internal.Factory;

public final class LocationPickedService_Factory implements Factory<LocationPickedService> {
  @Override
  public LocationPickedService get() {
    return newInstance();
  }

  public static LocationPickedService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationPickedService newInstance() {
    return new LocationPickedService();
  }

  private static final class InstanceHolder {
    private static final LocationPickedService_Factory INSTANCE = new LocationPickedService_Factory();
  }
}
