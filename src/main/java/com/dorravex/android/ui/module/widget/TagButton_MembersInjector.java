/*
 * Sets vennConfig then typefaces on an existing TagButton, taking both from providers kept since
 * construction; the static inject methods let either field be set on its own with a ready value.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.application.VennConfig;
import com.dorravex.android.model.config.Typefaces;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagButton_MembersInjector implements MembersInjector<TagButton> {
  private final Provider<VennConfig> vennConfigProvider;

  private final Provider<Typefaces> typefacesProvider;

  public TagButton_MembersInjector(Provider<VennConfig> vennConfigProvider,
      Provider<Typefaces> typefacesProvider) {
    this.vennConfigProvider = vennConfigProvider;
    this.typefacesProvider = typefacesProvider;
  }

  public static MembersInjector<TagButton> create(Provider<VennConfig> vennConfigProvider,
      Provider<Typefaces> typefacesProvider) {
    return new TagButton_MembersInjector(vennConfigProvider, typefacesProvider);
  }

  @Override
  public void injectMembers(TagButton instance) {
    // Order matters only on failure: a throw from the typefaces provider leaves vennConfig set and
    // typefaces untouched.
    injectVennConfig(instance, vennConfigProvider.get());
    injectTypefaces(instance, typefacesProvider.get());
  }

  public static void injectVennConfig(TagButton instance, VennConfig vennConfig) {
    instance.vennConfig = vennConfig;
  }

  public static void injectTypefaces(TagButton instance, Typefaces typefaces) {
    // A repeat call replaces the field, so the last injection wins.
    instance.typefaces = typefaces;
  }
}
