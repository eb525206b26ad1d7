/*
 * Fills the button linker and home page router fields of a VHorizontalStackButton. injectMembers
 * fetches one value from each of the two stored providers, button linker first. It hands each
 * value to a static setter that assigns the matching field directly.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.ui.HomePageRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VHorizontalStackButton_MembersInjector implements MembersInjector<VHorizontalStackButton> {
  private final Provider<ButtonLinker> buttonLinkerProvider;

  private final Provider<HomePageRouter> homePageRouterProvider;

  public VHorizontalStackButton_MembersInjector(Provider<ButtonLinker> buttonLinkerProvider,
      Provider<HomePageRouter> homePageRouterProvider) {
    this.buttonLinkerProvider = buttonLinkerProvider;
    this.homePageRouterProvider = homePageRouterProvider;
  }

  public static MembersInjector<VHorizontalStackButton> create(
      Provider<ButtonLinker> buttonLinkerProvider,
      Provider<HomePageRouter> homePageRouterProvider) {
    return new VHorizontalStackButton_MembersInjector(buttonLinkerProvider, homePageRouterProvider);
  }

  @Override
  public void injectMembers(VHorizontalStackButton instance) {
    injectButtonLinker(instance, buttonLinkerProvider.get());
    injectHomePageRouter(instance, homePageRouterProvider.get());
  }

  public static void injectButtonLinker(VHorizontalStackButton instance, ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }

  /**
   * This setter is public and static, so a caller already holding a HomePageRouter can set it
   * without a provider. No null check is made, so null is stored as is.
   */
  public static void injectHomePageRouter(VHorizontalStackButton instance,
      HomePageRouter homePageRouter) {
    instance.homePageRouter = homePageRouter;
  }
}
