/*
 * Builds BookmarksService objects for Dagger from a BookmarkRepository and a ProductsService.
 * get() resolves both providers on each call and passes them to newInstance, which runs the
 * constructor.
 */
package com.dorravex.android.ui.bookmarks;

import com.dorravex.android.data.BookmarkRepository;
import com.dorravex.android.ui.data.ProductsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarksService_Factory implements Factory<BookmarksService> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<ProductsService> productsServiceProvider;

  public BookmarksService_Factory(Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<ProductsService> productsServiceProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.productsServiceProvider = productsServiceProvider;
  }

  /**
   * Every call creates a new BookmarksService, with the repository first and the products service
   * second; this method keeps nothing between calls.
   */
  @Override
  public BookmarksService get() {
    return newInstance(bookmarkRepositoryProvider.get(), productsServiceProvider.get());
  }

  public static BookmarksService_Factory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<ProductsService> productsServiceProvider) {
    return new BookmarksService_Factory(bookmarkRepositoryProvider, productsServiceProvider);
  }

  /**
   * Static, so a service can be built from values already in hand without any providers.
   */
  public static BookmarksService newInstance(BookmarkRepository bookmarkRepository,
      ProductsService productsService) {
    return new BookmarksService(bookmarkRepository, productsService);
  }
}
