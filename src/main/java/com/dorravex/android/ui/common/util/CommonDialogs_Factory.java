/*
 * Builds CommonDialogs objects for a BaseActivity. get looks up the activity from its provider on
 * each call and constructs new CommonDialogs around it. The provider is not called until get runs,
 * so creating the factory needs no activity yet.
 */
package com.dorravex.android.ui.common.util;

import com.dorravex.android.ui.common.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonDialogs_Factory implements Factory<CommonDialogs> {
  private final Provider<BaseActivity> baseActivityProvider;

  public CommonDialogs_Factory(Provider<BaseActivity> baseActivityProvider) {
    this.baseActivityProvider = baseActivityProvider;
  }

  @Override
  public CommonDialogs get() {
    return newInstance(baseActivityProvider.get());
  }

  public static CommonDialogs_Factory create(Provider<BaseActivity> baseActivityProvider) {
    return new CommonDialogs_Factory(baseActivityProvider);
  }

  public static CommonDialogs newInstance(BaseActivity baseActivity) {
    return new CommonDialogs(baseActivity);
  }
}
