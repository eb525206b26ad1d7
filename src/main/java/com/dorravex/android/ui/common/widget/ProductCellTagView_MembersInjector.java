/*
 * Sets the Typefaces field of a ProductCellTagView from one provider on each injectMembers call.
 * Unlike most injectors in this package, it injects no configuration.
 */
package com.dorravex.android.ui.common.widget;

import com.dorravex.android.model.config.Typefaces;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCellTagView_MembersInjector implements MembersInjector<ProductCellTagView> {
  private final Provider<Typefaces> typefacesProvider;

  public ProductCellTagView_MembersInjector(Provider<Typefaces> typefacesProvider) {
    this.typefacesProvider = typefacesProvider;
  }

  public static MembersInjector<ProductCellTagView> create(Provider<Typefaces> typefacesProvider) {
    return new ProductCellTagView_MembersInjector(typefacesProvider);
  }

  @Override
  public void injectMembers(ProductCellTagView instance) {
    injectTypefaces(instance, typefacesProvider.get());
  }

  /**
   * Can be called directly with a Typefaces already at hand, bypassing the provider.
   */
  public static void injectTypefaces(ProductCellTagView instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }
}
