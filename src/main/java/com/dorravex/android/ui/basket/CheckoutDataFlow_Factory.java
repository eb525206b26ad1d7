/*
 * Creates CheckoutDataFlow through its no-argument constructor. create returns one shared factory
 * held in InstanceHolder, while every get() still builds a new CheckoutDataFlow.
 */
package com.dorravex.android.ui.basket;

import dagger.internal.Factory;

public final class CheckoutDataFlow_Factory implements Factory<CheckoutDataFlow> {
  @Override
  public CheckoutDataFlow get() {
    return newInstance();
  }

  public static CheckoutDataFlow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckoutDataFlow newInstance() {
    return new CheckoutDataFlow();
  }

  /**
   * The JVM initializes this holder once, on first use by create, and class initialization is
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final CheckoutDataFlow_Factory INSTANCE = new CheckoutDataFlow_Factory();
  }
}
