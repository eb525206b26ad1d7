/*
 * Builds MultiBidContext objects for Dagger: create hands back one shared factory held in a lazily
 * loaded holder class, and get makes a new MultiBidContext on every call.
 */
package com.dorravex.android.ui.product;

import dagger.internal.Factory;

public final class MultiBidContext_Factory implements Factory<MultiBidContext> {
  @Override
  public MultiBidContext get() {
    return newInstance();
  }

  public static MultiBidContext_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiBidContext newInstance() {
    return new MultiBidContext();
  }

  private static final class InstanceHolder {
    private static final MultiBidContext_Factory INSTANCE = new MultiBidContext_Factory();
  }
}
