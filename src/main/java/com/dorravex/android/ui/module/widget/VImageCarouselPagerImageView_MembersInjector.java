/*
 * Sets the single button linker field of a VImageCarouselPagerImageView. injectMembers takes a
 * fresh value from the stored provider on each call and writes it through a static setter.
 */
package com.dorravex.android.ui.module.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VImageCarouselPagerImageView_MembersInjector implements MembersInjector<VImageCarouselPagerImageView> {
  private final Provider<ButtonLinker> buttonLinkerProvider;

  public VImageCarouselPagerImageView_MembersInjector(Provider<ButtonLinker> buttonLinkerProvider) {
    this.buttonLinkerProvider = buttonLinkerProvider;
  }

  public static MembersInjector<VImageCarouselPagerImageView> create(
      Provider<ButtonLinker> buttonLinkerProvider) {
    return new VImageCarouselPagerImageView_MembersInjector(buttonLinkerProvider);
  }

  @Override
  public void injectMembers(VImageCarouselPagerImageView instance) {
    injectButtonLinker(instance, buttonLinkerProvider.get());
  }

  public static void injectButtonLinker(VImageCarouselPagerImageView instance,
      ButtonLinker buttonLinker) {
    // Plain assignment with no null check, so a null linker is stored as is, and a second call
    // overwrites the first value.
    instance.buttonLinker = buttonLinker;
  }
}
