/*
 * Produces ShareUtil objects bound to a BaseActivity. get asks the stored provider for the
 * activity on every call and passes it to newInstance, which builds a new ShareUtil. create
 * returns a new factory per call because each factory holds its own provider.
 */
package com.dorravex.android.ui.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareUtil_Factory implements Factory<ShareUtil> {
  private final Provider<BaseActivity> baseActivityProvider;

  public ShareUtil_Factory(Provider<BaseActivity> baseActivityProvider) {
    this.baseActivityProvider = baseActivityProvider;
  }

  @Override
  public ShareUtil get() {
    return newInstance(baseActivityProvider.get());
  }

  public static ShareUtil_Factory create(Provider<BaseActivity> baseActivityProvider) {
    return new ShareUtil_Factory(baseActivityProvider);
  }

  public static ShareUtil newInstance(BaseActivity baseActivity) {
    return new ShareUtil(baseActivity);
  }
}
