/*
 * Sets the baseActivity field of a VImageCarousel through Dagger's MembersInjector interface.
 * create wraps a Provider<BaseActivity> in a new injector, and each injectMembers call asks that
 * provider for a value and passes it to the static injectBaseActivity. Callers that already hold a
 * BaseActivity can call injectBaseActivity directly.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.ui.common.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VImageCarousel_MembersInjector
    implements MembersInjector<VImageCarousel> {
  private final Provider<BaseActivity> baseActivityProvider;

  public VImageCarousel_MembersInjector(Provider<BaseActivity> baseActivityProvider) {
    this.baseActivityProvider = baseActivityProvider;
  }

  public static MembersInjector<VImageCarousel> create(
      Provider<BaseActivity> baseActivityProvider) {
    return new VImageCarousel_MembersInjector(baseActivityProvider);
  }

  @Override
  public void injectMembers(VImageCarousel instance) {
    injectBaseActivity(instance, baseActivityProvider.get());
  }

  public static void injectBaseActivity(VImageCarousel instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }
}
