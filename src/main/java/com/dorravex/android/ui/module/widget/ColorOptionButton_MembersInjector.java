/*
 * Supplies the typefaces field of a ColorOptionButton after it exists: injectMembers reads
 * Typefaces from the provider each time it runs and delegates to injectTypefaces.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.model.config.Typefaces;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColorOptionButton_MembersInjector implements MembersInjector<ColorOptionButton> {
  private final Provider<Typefaces> typefacesProvider;

  public ColorOptionButton_MembersInjector(Provider<Typefaces> typefacesProvider) {
    this.typefacesProvider = typefacesProvider;
  }

  public static MembersInjector<ColorOptionButton> create(Provider<Typefaces> typefacesProvider) {
    return new ColorOptionButton_MembersInjector(typefacesProvider);
  }

  @Override
  public void injectMembers(ColorOptionButton instance) {
    injectTypefaces(instance, typefacesProvider.get());
  }

  public static void injectTypefaces(ColorOptionButton instance, Typefaces typefaces) {
    // Overwrites any earlier value, so injecting twice leaves the latest provider result in place.
    instance.typefaces = typefaces;
  }
}
