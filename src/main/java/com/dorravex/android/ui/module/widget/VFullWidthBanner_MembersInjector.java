/*
 * Fills the button linker and typefaces fields of a VFullWidthBanner. injectMembers fetches one
 * value from each of its two providers and assigns it through the matching static setter.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.model.config.Typefaces;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VFullWidthBanner_MembersInjector implements MembersInjector<VFullWidthBanner> {
  private final Provider<ButtonLinker> buttonLinkerProvider;

  private final Provider<Typefaces> typefacesProvider;

  public VFullWidthBanner_MembersInjector(Provider<ButtonLinker> buttonLinkerProvider,
      Provider<Typefaces> typefacesProvider) {
    this.buttonLinkerProvider = buttonLinkerProvider;
    this.typefacesProvider = typefacesProvider;
  }

  public static MembersInjector<VFullWidthBanner> create(Provider<ButtonLinker> buttonLinkerProvider,
      Provider<Typefaces> typefacesProvider) {
    return new VFullWidthBanner_MembersInjector(buttonLinkerProvider, typefacesProvider);
  }

  @Override
  public void injectMembers(VFullWidthBanner instance) {
    // buttonLinker is set before typefaces. Neither value is checked, so a null from either
    // provider is stored as null.
    injectButtonLinker(instance, buttonLinkerProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
  }

  /**
   * This setter is public and static, so a caller holding a ButtonLinker can set the field without
   * a provider.
   */
  public static void injectButtonLinker(VFullWidthBanner instance, ButtonLinker buttonLinker) {
    instance.buttonLinker = buttonLinker;
  }

  public static void injectTypefaces(VFullWidthBanner instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }
}
