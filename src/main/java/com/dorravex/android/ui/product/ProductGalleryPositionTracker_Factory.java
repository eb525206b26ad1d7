/*
 * Builds ProductGalleryPositionTracker objects for Dagger. create returns one shared factory, made
 * the first time the holder class loads, and get() builds a new tracker on every call, so this
 * factory never reuses a tracker.
 */
package com.dorravex.android.ui.product;

import dagger.internal.Factory;

public final class ProductGalleryPositionTracker_Factory
    implements Factory<ProductGalleryPositionTracker> {
  @Override
  public ProductGalleryPositionTracker get() {
    return newInstance();
  }

  public static ProductGalleryPositionTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductGalleryPositionTracker newInstance() {
    return new ProductGalleryPositionTracker();
  }

  private static final class InstanceHolder {
    private static final ProductGalleryPositionTracker_Factory INSTANCE = new ProductGalleryPositionTracker_Factory();
  }
}
