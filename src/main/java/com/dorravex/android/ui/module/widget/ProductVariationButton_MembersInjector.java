/*
 * Fills two fields of an existing ProductVariationButton, vennConfig and typefaces, with values
 * read from two providers. injectMembers resolves and sets them in that order, and each static
 * inject method can set one field alone.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductVariationButton_MembersInjector implements MembersInjector<ProductVariationButton> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Typefaces> typefacesProvider;

  public ProductVariationButton_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Typefaces> typefacesProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.typefacesProvider = typefacesProvider;
  }

  public static MembersInjector<ProductVariationButton> create(
      Provider<VennConfig> vennConfigProvider, Provider<Typefaces> typefacesProvider) {
    return new ProductVariationButton_MembersInjector(vennConfigProvider, typefacesProvider);
  }

  @Override
  public void injectMembers(ProductVariationButton instance) {
    // If the typefaces provider throws, vennConfig has already been written, so the button can be
    // left half filled.
    injectVennConfig(instance, vennConfigProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
  }

  public static void injectVennConfig(ProductVariationButton instance, VennConfig vennConfig) {
    // Fields are written directly with no null check; a null instance throws NullPointerException.
    instance.vennConfig = vennConfig;
  }

  public static void injectTypefaces(ProductVariationButton instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }
}
