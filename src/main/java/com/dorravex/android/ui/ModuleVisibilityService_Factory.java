/*
 * Builds a ModuleVisibilityService around a BookmarkRepository. The repository provider is stored
 * at construction and read only in get(), once per call. Each call returns a new service.
 * newInstance takes a repository directly for callers that already hold one.
 */
package com.dorravex.android.ui;

import com.dorravex.android.data.BookmarkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleVisibilityService_Factory implements Factory<ModuleVisibilityService> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public ModuleVisibilityService_Factory(
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public ModuleVisibilityService get() {
    return newInstance(bookmarkRepositoryProvider.get());
  }

  public static ModuleVisibilityService_Factory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new ModuleVisibilityService_Factory(bookmarkRepositoryProvider);
  }

  public static ModuleVisibilityService newInstance(BookmarkRepository bookmarkRepository) {
    return new ModuleVisibilityService(bookmarkRepository);
  }
}
