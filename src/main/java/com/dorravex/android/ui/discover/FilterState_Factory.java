/*
 * Makes a new FilterState on every get or newInstance call, while create hands back one shared
 * factory that the holder class builds on first use.
 */
package com.dorravex.android.ui.discover;

import dagger.internal.Factory;

public final class FilterState_Factory implements Factory<FilterState> {
  @Override
  public FilterState get() {
    return newInstance();
  }

  public static FilterState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterState newInstance() {
    return new FilterState();
  }

  private static final class InstanceHolder {
    private static final FilterState_Factory INSTANCE = new FilterState_Factory();
  }
}
