/*
 * Builds QuantitySelectorContext objects for Dagger: create always returns the same factory, held
 * in a nested class that the JVM initializes on first use, and each get() constructs a fresh
 * context.
 */
package com.dorravex.android.ui.product;

import dagger.internal.Factory;

public final class QuantitySelectorContext_Factory implements Factory<QuantitySelectorContext> {
  @Override
  public QuantitySelectorContext get() {
    return newInstance();
  }

  public static QuantitySelectorContext_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuantitySelectorContext newInstance() {
    return new QuantitySelectorContext();
  }

  private static final class InstanceHolder {
    private static final QuantitySelectorContext_Factory INSTANCE = new QuantitySelectorContext_Factory();
  }
}
