/*
 * Supplies RightToLeftUtil objects. create always returns the same lazily built factory, and each
 * get call constructs a separate RightToLeftUtil with no arguments.
 */
package com.dorravex.android.ui.common;

import dagger.internal.Factory;

public final class RightToLeftUtil_Factory implements Factory<RightToLeftUtil> {
  @Override
  public RightToLeftUtil get() {
    return newInstance();
  }

  public static RightToLeftUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RightToLeftUtil newInstance() {
    return new RightToLeftUtil();
  }

  private static final class InstanceHolder {
    private static final RightToLeftUtil_Factory INSTANCE = new RightToLeftUtil_Factory();
  }
}
