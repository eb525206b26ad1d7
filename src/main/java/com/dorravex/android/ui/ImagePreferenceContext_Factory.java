/*
 * Makes ImagePreferenceContext objects that need no dependencies. create always returns one shared
 * factory, held in a nested class that is initialised on first use. Each get() builds a new
 * context.
 */
package com.dorravex.android.ui;

import dagger.internal.Factory;

public final class ImagePreferenceContext_Factory implements Factory<ImagePreferenceContext> {
  @Override
  public ImagePreferenceContext get() {
    return newInstance();
  }

  public static ImagePreferenceContext_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImagePreferenceContext newInstance() {
    return new ImagePreferenceContext();
  }

  private static final class InstanceHolder {
    private static final ImagePreferenceContext_Factory INSTANCE = new ImagePreferenceContext_Factory();
  }
}
