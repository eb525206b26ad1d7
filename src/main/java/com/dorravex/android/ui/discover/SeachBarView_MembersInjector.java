/*
 * Sets a SeachBarView's Router, BaseActivity and VennConfig fields from three providers, fetched
 * in that order each time injectMembers runs. The static setters assign the fields directly and
 * can be used without the providers when the values are already known.
 */
package com.dorravex.android.ui.discover;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.ui.Router;
import com.dorravex.android.ui.common.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeachBarView_MembersInjector implements MembersInjector<SeachBarView> {
  private final Provider<Router> routerProvider;

  /**
   * Whatever BaseActivity this provider returns at injection time becomes the view's activity
   * reference, and the view holds it for as long as the view itself is kept.
   */
  private final Provider<BaseActivity> activityProvider;

  private final Provider<VennConfig> vennConfigProvider;

  public SeachBarView_MembersInjector(Provider<Router> routerProvider,
      Provider<BaseActivity> activityProvider, Provider<VennConfig> vennConfigProvider) {
    this.routerProvider = routerProvider;
    this.activityProvider = activityProvider;
    this.vennConfigProvider = vennConfigProvider;
  }

  public static MembersInjector<SeachBarView> create(Provider<Router> routerProvider,
      Provider<BaseActivity> activityProvider, Provider<VennConfig> vennConfigProvider) {
    return new SeachBarView_MembersInjector(routerProvider, activityProvider, vennConfigProvider);
  }

  /**
   * This runs on a view that already exists, so any constructor code in the view sees these fields
   * unset.
   */
  @Override
  public void injectMembers(SeachBarView instance) {
    injectRouter(instance, routerProvider.get());
    injectActivity(instance, activityProvider.get());
    injectVennConfig(instance, vennConfigProvider.get());
  }

  public static void injectRouter(SeachBarView instance, Router router) {
    instance.router = router;
  }

  public static void injectActivity(SeachBarView instance, BaseActivity activity) {
    instance.activity = activity;
  }

  public static void injectVennConfig(SeachBarView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }
}
