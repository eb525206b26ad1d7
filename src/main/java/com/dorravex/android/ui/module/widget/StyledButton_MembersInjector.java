/*
 * Injects Typefaces into the typefaces field of a StyledButton that has already been constructed,
 * reading a value from the held provider on each injectMembers call.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.model.config.Typefaces;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StyledButton_MembersInjector implements MembersInjector<StyledButton> {
  private final Provider<Typefaces> typefacesProvider;

  public StyledButton_MembersInjector(Provider<Typefaces> typefacesProvider) {
    this.typefacesProvider = typefacesProvider;
  }

  public static MembersInjector<StyledButton> create(Provider<Typefaces> typefacesProvider) {
    return new StyledButton_MembersInjector(typefacesProvider);
  }

  @Override
  public void injectMembers(StyledButton instance) {
    // Nothing is remembered between calls; each injection asks the provider again.
    injectTypefaces(instance, typefacesProvider.get());
  }

  public static void injectTypefaces(StyledButton instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }
}
