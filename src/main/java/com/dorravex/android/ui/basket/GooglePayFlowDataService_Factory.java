/*
 * Creates GooglePayFlowDataService objects, which need no dependencies. create returns one shared
 * factory, and every get still builds a new service.
 */
package com.dorravex.android.ui.basket;

import dagger.internal.Factory;

public final class GooglePayFlowDataService_Factory implements Factory<GooglePayFlowDataService> {
  @Override
  public GooglePayFlowDataService get() {
    return newInstance();
  }

  public static GooglePayFlowDataService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GooglePayFlowDataService newInstance() {
    return new GooglePayFlowDataService();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initialises this holder class on first use, so the shared factory is created lazily.
     */
    private static final GooglePayFlowDataService_Factory INSTANCE = new GooglePayFlowDataService_Factory();
  }
}
