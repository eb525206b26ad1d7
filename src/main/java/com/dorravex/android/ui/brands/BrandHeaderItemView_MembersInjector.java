/*
 * Fills the vennConfig and typefaces fields of a BrandHeaderItemView through Dagger's
 * MembersInjector contract. The two providers are stored once at construction. Each injectMembers
 * call asks each provider for a value and hands it to a static setter, which writes the field
 * directly, so both fields must be reachable from this package.
 */
package com.dorravex.android.ui.brands;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandHeaderItemView_MembersInjector implements MembersInjector<BrandHeaderItemView> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Typefaces> typefacesProvider;

  public BrandHeaderItemView_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Typefaces> typefacesProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.typefacesProvider = typefacesProvider;
  }

  public static MembersInjector<BrandHeaderItemView> create(
      Provider<VennConfig> vennConfigProvider, Provider<Typefaces> typefacesProvider) {
    return new BrandHeaderItemView_MembersInjector(vennConfigProvider, typefacesProvider);
  }

  @Override
  public void injectMembers(BrandHeaderItemView instance) {
    // Each call asks both providers anew, so injecting the same view twice writes whatever the
    // providers return at that moment.
    injectVennConfig(instance, vennConfigProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
  }

  public static void injectVennConfig(BrandHeaderItemView instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectTypefaces(BrandHeaderItemView instance, Typefaces typefaces) {
    instance.typefaces = typefaces;
  }
}
