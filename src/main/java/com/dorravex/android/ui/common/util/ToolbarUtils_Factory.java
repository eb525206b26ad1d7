/*
 * Builds ToolbarUtils around a RightToLeftUtil. get asks the stored provider for that helper on
 * every call and constructs a new ToolbarUtils with it. create returns a new factory for each
 * provider passed, and newInstance builds one directly from an existing helper.
 */
package com.dorravex.android.ui.common.util;

import com.dorravex.android.ui.common.RightToLeftUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolbarUtils_Factory implements Factory<ToolbarUtils> {
  private final Provider<RightToLeftUtil> rightToLeftUtilProvider;

  public ToolbarUtils_Factory(Provider<RightToLeftUtil> rightToLeftUtilProvider) {
    this.rightToLeftUtilProvider = rightToLeftUtilProvider;
  }

  @Override
  public ToolbarUtils get() {
    return newInstance(rightToLeftUtilProvider.get());
  }

  public static ToolbarUtils_Factory create(Provider<RightToLeftUtil> rightToLeftUtilProvider) {
    return new ToolbarUtils_Factory(rightToLeftUtilProvider);
  }

  public static ToolbarUtils newInstance(RightToLeftUtil rightToLeftUtil) {
    return new ToolbarUtils(rightToLeftUtil);
  }
}
