/*
 * Sets the config and typefaces fields of a QuantityPickerView after construction, pulling one
 * value from each stored provider every time injectMembers runs. The static setters do the same
 * for one field when a value is already in hand.
 */
package com.dorravex.android.ui.common.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuantityPickerView_MembersInjector implements MembersInjector<QuantityPickerView> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Typefaces> typefacesProvider;

  public QuantityPickerView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Typefaces> typefacesProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.typefacesProvider = typefacesProvider;
  }

  public static MembersInjector<QuantityPickerView> create(Provider<VennConfig> vennConfigProvider,
      Provider<Typefaces> typefacesProvider) {
    return new QuantityPickerView_MembersInjector(vennConfigProvider, typefacesProvider);
  }

  /**
   * Config is written before typefaces; neither value is checked, so a provider that returns null
   * leaves that field null.
   */
  @Override
  public void injectMembers(QuantityPickerView instance) {
    injectVennConfig(instance, vennConfigProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
  }

  public static void injectVennConfig(QuantityPickerView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  /**
   * Replaces any typefaces value the view held before.
   */
  public static void injectTypefaces(QuantityPickerView instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }
}
