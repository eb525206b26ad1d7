/*
 * Builds ProductContext objects for Dagger: create returns a single shared factory from a lazily
 * loaded holder class, and each get() makes a new ProductContext with no arguments.
 */
package com.dorravex.android.ui.product;

import dagger.internal.Factory;

public final class ProductContext_Factory implements Factory<ProductContext> {
  @Override
  public ProductContext get() {
    return newInstance();
  }

  public static ProductContext_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductContext newInstance() {
    return new ProductContext();
  }

  private static final class InstanceHolder {
    private static final ProductContext_Factory INSTANCE = new ProductContext_Factory();
  }
}
