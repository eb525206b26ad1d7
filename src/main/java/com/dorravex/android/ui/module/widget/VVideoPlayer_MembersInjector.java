/*
 * Fills two fields of a VVideoPlayer that already exists, for Dagger's members injection. The
 * injector keeps one Provider per field; injectMembers asks each Provider for a value and hands it
 * to the matching static setter, button linker first and base activity second.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.ui.common.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VVideoPlayer_MembersInjector
    implements MembersInjector<VVideoPlayer> {
  private final Provider<ButtonLinker> buttonLinkerProvider;
  private final Provider<BaseActivity> baseActivityProvider;

  public VVideoPlayer_MembersInjector(Provider<ButtonLinker> buttonLinkerProvider,
      Provider<BaseActivity> baseActivityProvider) {
    this.buttonLinkerProvider = buttonLinkerProvider;
    this.baseActivityProvider = baseActivityProvider;
  }

  public static MembersInjector<VVideoPlayer> create(
      Provider<ButtonLinker> buttonLinkerProvider, Provider<BaseActivity> baseActivityProvider) {
    return new VVideoPlayer_MembersInjector(buttonLinkerProvider, baseActivityProvider);
  }

  /**
   * Each call makes one get() call per Provider, so a second call on the same player replaces both
   * fields with whatever the Providers return at that point.
   */
  @Override
  public void injectMembers(VVideoPlayer instance) {
    injectButtonLinker(instance, buttonLinkerProvider.get());
    injectBaseActivity(instance, baseActivityProvider.get());
  }

  public static void injectButtonLinker(VVideoPlayer instance, ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }

  public static void injectBaseActivity(VVideoPlayer instance, BaseActivity baseActivity) {
    instance.baseActivity = baseActivity;
  }
}
