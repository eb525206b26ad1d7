/*
 * Creates ProductCellRowContext objects through a stateless factory. create hands out one shared
 * factory, and get builds a new, unshared context through newInstance on every call.
 */
package com.dorravex.android.ui.category;

import dagger.internal.Factory;

public final class ProductCellRowContext_Factory implements Factory<ProductCellRowContext> {
  @Override
  public ProductCellRowContext get() {
    return newInstance();
  }

  public static ProductCellRowContext_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductCellRowContext newInstance() {
    return new ProductCellRowContext();
  }

  private static final class InstanceHolder {
    private static final ProductCellRowContext_Factory INSTANCE = new ProductCellRowContext_Factory();
  }
}
