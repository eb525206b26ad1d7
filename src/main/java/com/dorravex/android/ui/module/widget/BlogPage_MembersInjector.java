/*
 * Sets the typefaces field on an already built BlogPage; injectMembers pulls the value from the
 * provider, while injectTypefaces takes a ready one.
 */
package com.dorravex.android.ui.module.widget;

import com.dorravex.android.model.config.Typefaces;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlogPage_MembersInjector implements MembersInjector<BlogPage> {
  private final Provider<Typefaces> typefacesProvider;

  public BlogPage_MembersInjector(Provider<Typefaces> typefacesProvider) {
    this.typefacesProvider = typefacesProvider;
  }

  public static MembersInjector<BlogPage> create(Provider<Typefaces> typefacesProvider) {
    return new BlogPage_MembersInjector(typefacesProvider);
  }

  @Override
  public void injectMembers(BlogPage instance) {
    injectTypefaces(instance, typefacesProvider.get());
  }

  public static void injectTypefaces(BlogPage instance, Typefaces typefaces) {
    // Writes the field directly with no null check, so a null value is stored as given.
    instance.typefaces = typefaces;
  }
}
