/*
 * Fills the config and typefaces fields of a VennButton after the button has been built, pulling
 * one value from each stored provider per injectMembers call. The static setters write one field
 * from a value the caller already has.
 */
package com.dorravex.android.ui.common.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The button type is named by its full package path throughout, so it resolves to the widget in
 * this package.
 */
public final class VennButton_MembersInjector implements MembersInjector<com.dorravex.android.ui.common.widget.VennButton> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Typefaces> typefacesProvider;

  public VennButton_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Typefaces> typefacesProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.typefacesProvider = typefacesProvider;
  }

  public static MembersInjector<com.dorravex.android.ui.common.widget.VennButton> create(
      Provider<VennConfig> vennConfigProvider, Provider<Typefaces> typefacesProvider) {
    return new VennButton_MembersInjector(vennConfigProvider, typefacesProvider);
  }

  /**
   * Config is set before typefaces; results are not checked, so a null from a provider becomes a
   * null field.
   */
  @Override
  public void injectMembers(com.dorravex.android.ui.common.widget.VennButton instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
  }

  public static void injectVennConfig(com.dorravex.android.ui.common.widget.VennButton instance,
      VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  /**
   * Replaces any typefaces value the button already held.
   */
  public static void injectTypefaces(com.dorravex.android.ui.common.widget.VennButton instance,
      Typefaces typefaces) {
    instance.typefaces = typefaces;
  }
}
