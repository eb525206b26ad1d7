/*
 * Makes BrandsListItemDataMapper objects, which take no dependencies. create always returns one
 * shared factory, while get and newInstance build a fresh mapper on each call.
 */
package com.dorravex.android.ui.brandsV2.ui;

import dagger.internal.Factory;

public final class BrandsListItemDataMapper_Factory implements Factory<BrandsListItemDataMapper> {
  @Override
  public BrandsListItemDataMapper get() {
    return newInstance();
  }

  public static BrandsListItemDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrandsListItemDataMapper newInstance() {
    return new BrandsListItemDataMapper();
  }

  /**
   * The JVM initializes this holder class on first access, so INSTANCE is created lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final BrandsListItemDataMapper_Factory INSTANCE = new BrandsListItemDataMapper_Factory();
  }
}
