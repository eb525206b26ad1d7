/*
 * Sets the single button linker field of a VImageCarouselImageView. Each time injectMembers runs,
 * it fetches a value from the stored provider and assigns it through a static setter.
 */
package com.dorravex.android.ui.module.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VImageCarouselImageView_MembersInjector implements MembersInjector<VImageCarouselImageView> {
  private final Provider<ButtonLinker> buttonLinkerProvider;

  public VImageCarouselImageView_MembersInjector(Provider<ButtonLinker> buttonLinkerProvider) {
    this.buttonLinkerProvider = buttonLinkerProvider;
  }

  public static MembersInjector<VImageCarouselImageView> create(
      Provider<ButtonLinker> buttonLinkerProvider) {
    return new VImageCarouselImageView_MembersInjector(buttonLinkerProvider);
  }

  @Override
  public void injectMembers(VImageCarouselImageView instance) {
    // Each call asks the provider again, so a repeated injection replaces the earlier linker.
    injectButtonLinker(instance, buttonLinkerProvider.get());
  }

  public static void injectButtonLinker(VImageCarouselImageView instance,
      ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }
}
