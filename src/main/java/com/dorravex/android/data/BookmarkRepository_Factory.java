/*
 * Supplies BookmarkRepository instances backed by VennSharedPreferences. get pulls the preferences
 * from the held provider on each call and wraps them in a new repository through newInstance.
 * Repositories share preference state only when that provider hands back one shared preferences
 * object.
 */
package com.dorravex.android.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkRepository_Factory implements Factory<BookmarkRepository> {
  private final Provider<VennSharedPreferences> vennSharedPreferencesProvider;

  public BookmarkRepository_Factory(
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
  }

  @Override
  public BookmarkRepository get() {
    return newInstance(vennSharedPreferencesProvider.get());
  }

  public static BookmarkRepository_Factory create(
      Provider<VennSharedPreferences> vennSharedPreferencesProvider) {
    return new BookmarkRepository_Factory(vennSharedPreferencesProvider);
  }

  public static BookmarkRepository newInstance(VennSharedPreferences vennSharedPreferences) {
    return new BookmarkRepository(vennSharedPreferences);
  }
}
